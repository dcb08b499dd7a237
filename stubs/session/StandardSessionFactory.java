// Stand-in for CameraX camera2-pipe's standard CaptureSessionFactory; the camera pipeline is not rebuilt.
package session;

import camera.CameraConfig;
import core.ThreadSet;
import pipe.GraphSession;

public final class StandardSessionFactory implements CaptureSession {
    public StandardSessionFactory(ThreadSet threads, GraphSession graphSession, CameraConfig cameraConfig,
            int mode) {
    }
}
