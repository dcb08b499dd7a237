// Stand-in for CameraX camera2-pipe's frame tracker; the camera pipeline is not rebuilt.
package pipe;

public final class FrameTracker {
}
