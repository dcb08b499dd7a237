// Stand-in for CameraX camera2-pipe's GraphControlLoop; the camera pipeline is not rebuilt.
package state;

import coroutines.Scope;
import pipe.RequestProcessor;

public final class GraphControlLoop {
    public GraphControlLoop(ControlState controlState, RequestProcessor requestProcessor, Scope scope) {
    }
}
