// Stand-in for CameraX camera2-pipe's camera device registry; the camera pipeline is not rebuilt.
package camera;

public interface DeviceRegistry {}
