// Stand-in for CameraX camera2-pipe-integration's CameraQuirks; the camera pipeline is not rebuilt. No quirk is detected.
package quirk;

import camera.CameraProperties;
import streams.StreamMapWrapper;
import usecase.CameraInfoHolder;

public final class QuirkProvider {
    public QuirkProvider(CameraProperties properties, StreamMapWrapper streamMap) {
    }

    public CameraInfoHolder quirks() {
        return new CameraInfoHolder();
    }
}
