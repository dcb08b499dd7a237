// Stand-in for CameraX camera2-pipe's graph configuration; the camera pipeline is not rebuilt.
package camera;

public interface GraphConfig {}
