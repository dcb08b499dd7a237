// Stand-in for CameraX camera2-pipe-integration's FlashControl; the camera pipeline is not rebuilt.
package control;

import workaround.ModeOverride;

public final class FlashControl {
    public FlashControl(CameraHandle cameraHandle, ModeOverride mode, ZoomBinding zoomBinding) {
    }
}
