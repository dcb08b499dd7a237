// Stand-in for CameraX camera2-pipe's GraphCaptureLoop; the camera pipeline is not rebuilt.
package state;

import coroutines.Scope;
import pipe.RequestProcessor;

public final class GraphCaptureLoop {
    public GraphCaptureLoop(ControlState controlState, RequestProcessor requestProcessor, Scope scope) {
    }
}
