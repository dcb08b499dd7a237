// Stand-in for CameraX camera2-pipe-integration's SessionProcessorHolder; the camera pipeline is not rebuilt.
package usecase;

public interface SessionProcessorHolder {}
