// Stand-in for CameraX camera2-pipe-integration's control bundle; the camera pipeline is not rebuilt.
package integration;

import control.BindingStore;
import control.FocusControl;
import control.ImageCaptureConfig;
import control.TorchControl;

public final class ControlBundle {
    public ControlBundle(BindingStore bindingStore, TorchControl torchControl,
            ImageCaptureConfig imageCaptureConfig, FocusControl focusControl) {
    }
}
