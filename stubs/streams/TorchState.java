// Stand-in for CameraX camera2-pipe-integration's torch state; the camera pipeline is not rebuilt.
package streams;

import control.CameraHandle;
import control.ControlRegistry;
import control.ZoomBinding;

public final class TorchState {
    public TorchState(CameraHandle cameraHandle, ZoomBinding zoomBinding, ControlRegistry controlRegistry) {
    }
}
