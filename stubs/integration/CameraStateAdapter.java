// Stand-in for CameraX camera2-pipe-integration's CameraStateAdapter; the camera pipeline is not rebuilt.
package integration;

public interface CameraStateAdapter {}
