// Stand-in for CameraX camera2-pipe's high-speed CaptureSessionFactory; the camera pipeline is not rebuilt.
package session;

import camera.CameraConfig;
import core.ThreadSet;
import pipe.GraphSession;

public final class ConstrainedSessionFactory implements CaptureSession {
    public ConstrainedSessionFactory(ThreadSet threads, CameraConfig cameraConfig, GraphSession graphSession) {
    }
}
