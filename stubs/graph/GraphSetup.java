// Stand-in for CameraX camera2-pipe's CameraGraph configuration holder; the camera pipeline is not rebuilt.
package graph;

public final class GraphSetup {
    public Object cameraConfig, graphConfig;
}
