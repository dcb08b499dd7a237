// Stand-in for CameraX camera2-pipe-integration's output size workaround; the camera pipeline is not rebuilt.
package workaround;

import camera.CameraProperties;

public final class OutputSizeWorkaround {
    public OutputSizeWorkaround(CameraProperties properties) {
    }
}
