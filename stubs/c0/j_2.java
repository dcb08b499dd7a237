// Stand-in for camera-camera2-pipe's CameraError (renamed).
package c0;

public final class j_2 {
    public int a;
}
