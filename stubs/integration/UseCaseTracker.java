// Stand-in for CameraX camera2-pipe-integration's use-case tracker; the camera pipeline is not rebuilt.
package integration;

public final class UseCaseTracker {
}
