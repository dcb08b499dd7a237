// Stand-in for camera-camera2-pipe's CameraState (renamed).
package d0;

public abstract class f2_2 {
}
