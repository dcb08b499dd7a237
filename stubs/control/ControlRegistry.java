// Stand-in for CameraX camera2-pipe-integration's control registry; the camera pipeline is not rebuilt.
package control;

public final class ControlRegistry {
}
