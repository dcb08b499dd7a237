// Stand-in for CameraX camera2-pipe-integration's surface configuration; the camera pipeline is not rebuilt.
package surface;

public interface SurfaceConfig {}
