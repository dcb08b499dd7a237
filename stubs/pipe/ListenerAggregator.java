// Stand-in for CameraX camera2-pipe's request listener aggregator; the camera pipeline is not rebuilt.
package pipe;

import camera.RequestListener;

public final class ListenerAggregator implements RequestListener {
}
