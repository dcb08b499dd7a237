// Stand-in for CameraX camera2-pipe's CameraProperties; the camera pipeline is not rebuilt.
package camera;

public interface CameraProperties {}
