// Stand-in for CameraX camera2-pipe's CaptureSessionFactory; the camera pipeline is not rebuilt.
package session;

public interface CaptureSession {}
