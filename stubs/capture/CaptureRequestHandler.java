// Stand-in for CameraX camera2-pipe-integration's capture request handler; the camera pipeline is not rebuilt.
package capture;

import control.ControlRegistry;
import control.ZoomBinding;
import streams.StateBus;

public final class CaptureRequestHandler {
    public CaptureRequestHandler(StateBus stateBus, ZoomBinding zoomBinding, ControlRegistry controlRegistry) {
    }
}
