// Stand-in for camera-camera2-pipe's status monitor loop (renamed); the camera pipeline is not rebuilt.
package d0;

public final class c_2 {
    public c_2(app.camera.CameraStatusMonitor monitor, Object continuation, int arity) {
    }
}
