// Stand-in for CameraX camera2-pipe's graph state machine; the camera pipeline is not rebuilt.
package pipe;

import camera.CameraBackend;
import flow.GraphStateFlow;
import inject.ComponentHolder;

public final class GraphStateMachine {
    public GraphStateMachine(GraphSession graphSession, ComponentHolder controller, CameraBackend backend,
            GraphStateFlow stateFlow) {
    }
}
