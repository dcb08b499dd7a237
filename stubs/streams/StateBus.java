// Stand-in for CameraX camera2-pipe-integration's camera state bus; the camera pipeline is not rebuilt.
package streams;

public final class StateBus {
}
