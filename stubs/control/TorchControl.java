// Stand-in for CameraX camera2-pipe-integration's TorchControl; the camera pipeline is not rebuilt.
package control;

import streams.TorchState;

public final class TorchControl {
    public TorchControl(TorchState torchState) {
    }
}
