// Stand-in for CameraX camera2-pipe's capture-session parameters; the camera pipeline is not rebuilt.
package graph;

import app.camera.CameraStatusMonitor;
import camera.CameraConfig;
import core.ThreadSet;
import pipe.GraphSession;
import session.SurfaceManager;

public final class SessionParams {
    public ThreadSet threads;
    public CameraConfig cameraConfig;
    public GraphSession graphSession;
    public SurfaceManager surfaceManager;
    public CameraStatusMonitor statusMonitor;
}
