// Stand-in for CameraX camera2-pipe-integration's capture request options; the camera pipeline is not rebuilt.
package control;

public final class RequestOptions {
}
