// Stand-in for camera-camera2-pipe's CameraState.
package androidx.camera.camera2.pipe;

public abstract class CameraState {
}
