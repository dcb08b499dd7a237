// Stand-in for CameraX camera2-pipe-integration's FocusMeteringControl; the camera pipeline is not rebuilt.
package control;

import camera.CameraProperties;

public final class FocusControl {
    public FocusControl(CameraProperties properties, FlashControl flashControl, ZoomBinding zoomBinding,
            ControlRegistry controlRegistry) {
    }
}
