// Stand-in for CameraX camera2-pipe's FrameDistributor; the camera pipeline is not rebuilt.
package pipe;

import camera.CameraProperties;

public final class FrameDistributor {
    public static final Object DEFAULT = new Object();

    public FrameDistributor(RequestProcessor requestProcessor, CameraProperties properties, FrameTracker frameTracker,
            ListenerAggregator aggregator) {
    }
}
