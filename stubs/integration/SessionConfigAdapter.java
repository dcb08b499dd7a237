// Stand-in for CameraX camera2-pipe-integration's SessionConfigAdapter; the camera pipeline is not rebuilt.
package integration;

public interface SessionConfigAdapter {}
