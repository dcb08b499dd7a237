// Stand-in for CameraX camera2-pipe's Camera2 graph controller; the camera pipeline is not rebuilt.
package session;

import app.camera.CameraStatusMonitor;
import camera.CameraBackend;
import camera.CameraConfig;
import camera.GraphConfig;
import core.ThreadConfig;
import core.ThreadSet;
import coroutines.Scope;
import graph.SessionParams;
import pipe.GraphSession;
import pipe.GraphStateMachine;
import pipe.RequestProcessor;

public final class GraphControllerImpl {
    /**
     * This stub ignores every argument, whereas the camera2-pipe controller keeps them to open the
     * device and build capture sessions.
     */
    public GraphControllerImpl(Scope scope, ThreadSet threads, CameraStatusMonitor statusMonitor,
            CameraConfig cameraConfig, RequestProcessor requestProcessor, GraphStateMachine stateMachine,
            DeviceManager deviceManager, CaptureSession sessionFactory, SessionParams params,
            ExposureConfig exposureConfig, CameraBackend backend, SurfaceManager surfaceManager,
            ThreadConfig threadConfig, GraphConfig graphConfig, DeviceRegistryImpl registry,
            GraphSession graphSession, SessionTimer timer) {
    }
}
