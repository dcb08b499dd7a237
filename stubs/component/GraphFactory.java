// Stand-in for CameraX camera2-pipe's CameraGraph factory; the camera pipeline is not rebuilt.
package component;

public interface GraphFactory {}
