// Stand-in for CameraX camera2-pipe's frame buffers; the camera pipeline is not rebuilt.
package state;

public final class FrameBuffers {
}
