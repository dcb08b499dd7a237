// Stand-in for CameraX camera2-pipe-integration's SurfaceRegistry; the camera pipeline is not rebuilt.
package usecase;

public interface SurfaceRegistry {}
