// Stand-in for CameraX camera2-pipe's CameraPipe handle; the camera pipeline is not rebuilt.
package camera;

public interface PipeHandle {
    Object lookup();
}
