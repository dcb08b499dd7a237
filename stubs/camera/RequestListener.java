// Stand-in for CameraX camera2-pipe's Request.Listener; the camera pipeline is not rebuilt.
package camera;

public interface RequestListener {}
