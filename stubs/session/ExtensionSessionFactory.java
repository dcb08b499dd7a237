// Stand-in for CameraX camera2-pipe's extension CaptureSessionFactory; the camera pipeline is not rebuilt.
package session;

import app.camera.CameraStatusMonitor;
import camera.CameraConfig;
import core.ThreadSet;
import pipe.GraphSession;

public final class ExtensionSessionFactory implements CaptureSession {
    public ExtensionSessionFactory(ThreadSet threads, CameraConfig cameraConfig, GraphSession graphSession,
            RequestBuilder requestBuilder, CameraStatusMonitor statusMonitor) {
    }
}
