// Stand-in for CameraX camera2-pipe's CameraGraphImpl; the camera pipeline is not rebuilt.
package pipe;

import camera.CameraConfig;
import camera.CameraProperties;
import camera.GraphConfig;
import coroutines.Scope;
import session.GraphControllerImpl;
import session.GraphListenerHub;
import state.ControlState;
import state.FrameBuffers;
import state.GraphCaptureLoop;
import state.GraphControlLoop;
import state.TimestampListener;

public final class CameraGraphImpl {
    /**
     * Every argument is ignored and no camera graph is built, unlike camera2-pipe's
     * CameraGraphImpl.
     */
    public CameraGraphImpl(CameraConfig cameraConfig, CameraProperties properties,
            RequestProcessor requestProcessor, RequestProcessor sharedProcessor, GraphSession graphSession,
            GraphStateMachine stateMachine, GraphControllerImpl controller, TimestampListener timestampListener,
            FrameBuffers frameBuffers, GraphListenerHub listenerHub, GraphConfig graphConfig,
            GraphControlLoop controlLoop, GraphCaptureLoop captureLoop, ControlState controlState, Scope scope,
            FrameDistributor frameDistributor) {
    }
}
