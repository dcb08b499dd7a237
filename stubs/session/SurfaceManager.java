// Stand-in for CameraX camera2-pipe's SurfaceManager; the camera pipeline is not rebuilt.
package session;

public interface SurfaceManager {}
