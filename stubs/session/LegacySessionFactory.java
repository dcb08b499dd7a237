// Stand-in for CameraX camera2-pipe's legacy CaptureSessionFactory; the camera pipeline is not rebuilt.
package session;

import core.ThreadSet;
import pipe.GraphSession;

public final class LegacySessionFactory implements CaptureSession {
    public LegacySessionFactory(GraphSession graphSession, ThreadSet threads) {
    }
}
