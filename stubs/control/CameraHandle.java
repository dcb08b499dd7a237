// Stand-in for CameraX camera2-pipe-integration's UseCaseCamera; the camera pipeline is not rebuilt.
package control;

import camera.CameraProperties;
import meta.CameraIdentity;

public final class CameraHandle {
    public CameraHandle(CameraIdentity identity, CameraProperties properties) {
    }
}
