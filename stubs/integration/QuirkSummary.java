// Stand-in for CameraX camera2-pipe-integration's camera quirk summary; the camera pipeline is not rebuilt.
package integration;

import usecase.CameraInfoHolder;

public final class QuirkSummary {
    public QuirkSummary(String deviceName, CameraInfoHolder quirks) {
    }
}
