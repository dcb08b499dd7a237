// Stand-in for CameraX camera2-pipe's TimeSource; the camera pipeline is not rebuilt.
package core;

public final class TimeSource {
}
