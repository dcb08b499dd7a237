// Stand-in for CameraX camera2-pipe's graph session; the camera pipeline is not rebuilt.
package pipe;

import camera.CameraConfig;
import camera.CameraProperties;
import common.MultiFunction;
import flow.GraphStateFlow;
import inject.ComponentHolder;

public final class GraphSession {
    public static final Object DEFAULT = new Object();
    public GraphStateFlow stateFlow;

    public GraphSession(CameraProperties properties, CameraConfig cameraConfig, MultiFunction function, ComponentHolder controller) {
    }
}
