// Stand-in for CameraX camera2-pipe's ExposureConfig; the camera pipeline is not rebuilt.
package session;

public interface ExposureConfig {}
