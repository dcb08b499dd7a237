// Stand-in for CameraX camera2-pipe-integration's UseCaseRegistry; the camera pipeline is not rebuilt.
package usecase;

public interface UseCaseRegistry {}
