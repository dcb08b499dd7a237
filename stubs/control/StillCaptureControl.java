// Stand-in for CameraX camera2-pipe-integration's still capture control; the camera pipeline is not rebuilt.
package control;

public final class StillCaptureControl {
}
