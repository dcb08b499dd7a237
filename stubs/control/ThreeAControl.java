// Stand-in for CameraX camera2-pipe-integration's 3A control; the camera pipeline is not rebuilt.
package control;

import workaround.ModeOverride;

public final class ThreeAControl {
    public ThreeAControl(CameraHandle cameraHandle, FlashControl flashControl, ZoomBinding zoomBinding,
            ImageCaptureConfig imageCaptureConfig, ModeOverride torchMode) {
    }
}
