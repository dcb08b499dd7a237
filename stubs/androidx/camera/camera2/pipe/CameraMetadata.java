// Stand-in for camera-camera2-pipe's CameraMetadata.
package androidx.camera.camera2.pipe;

public interface CameraMetadata {
}
