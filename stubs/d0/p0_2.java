// Stand-in for camera-camera2-pipe's availability callback flow body (renamed); the camera pipeline is not rebuilt.
package d0;

public final class p0_2 {
    public p0_2(app.camera.CameraStatusMonitor monitor, Object continuation, int arity) {
    }
}
