// Stand-in for CameraX camera2-pipe-integration's metering control; the camera pipeline is not rebuilt.
package control;

import streams.OutputSizes;
import workaround.ModeOverride;

public final class MeteringControl {
    public MeteringControl(CameraHandle cameraHandle, ModeOverride regionMode, FlashControl flashControl,
            ZoomBinding zoomBinding, OutputSizes outputSizes) {
    }
}
