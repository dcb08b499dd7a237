// Stand-in for CameraX camera2-pipe's graph state flow; the camera pipeline is not rebuilt.
package flow;

public interface GraphStateFlow {}
