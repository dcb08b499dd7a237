// Stand-in for CameraX camera2-pipe's SessionTimer; the camera pipeline is not rebuilt.
package session;

public interface SessionTimer {}
