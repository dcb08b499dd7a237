// Stand-in for CameraX camera2-pipe-integration's camera control adapter; the camera pipeline is not rebuilt.
package integration;

import control.CameraHandle;

public final class ControlAdapter {
    public ControlAdapter(CameraHandle cameraHandle) {
    }
}
