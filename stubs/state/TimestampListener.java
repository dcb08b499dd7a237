// Stand-in for CameraX camera2-pipe's sensor timestamp listener; the camera pipeline is not rebuilt.
package state;

import camera.RequestListener;
import pipe.GraphSession;

public final class TimestampListener implements RequestListener {
    public TimestampListener(GraphSession graphSession, FrameBuffers frameBuffers) {
    }
}
