// Stand-in for CameraX camera2-pipe's DoNotDisturbException; the camera pipeline is not rebuilt.
package camera;

public final class DoNotDisturbException extends RuntimeException {
}
