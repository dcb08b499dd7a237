// Stand-in for camera-camera2-pipe's CameraError.
package androidx.camera.camera2.pipe;

public final class CameraError {
    public int a;
}
