// Stand-in for CameraX camera2-pipe's graph request processor; the camera pipeline is not rebuilt.
package pipe;

import camera.CameraConfig;
import camera.GraphConfig;
import core.ThreadSet;
import java.util.List;
import session.SurfaceManager;

public final class RequestProcessor {
    public RequestProcessor(ThreadSet threads, GraphConfig graphConfig, CameraConfig cameraConfig,
            ListenerAggregator aggregator, List listeners, SurfaceManager surfaceManager) {
    }
}
