// Stand-in for CameraX camera2-pipe's CameraBackend; the camera pipeline is not rebuilt.
package camera;

public interface CameraBackend {}
