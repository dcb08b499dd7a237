// Stand-in for camera-camera2-pipe's CameraMetadata (renamed).
package c0;

public interface u_2 {
}
