// Stand-in for CameraX camera2-pipe-integration's use-case binding store; the camera pipeline is not rebuilt.
package control;

import streams.OutputSizes;

public final class BindingStore {
    public BindingStore(OutputSizes outputSizes) {
    }
}
