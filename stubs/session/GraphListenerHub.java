// Stand-in for CameraX camera2-pipe's GraphListenerHub; the camera pipeline is not rebuilt.
package session;

public interface GraphListenerHub {}
