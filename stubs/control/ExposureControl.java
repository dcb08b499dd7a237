// Stand-in for CameraX camera2-pipe-integration's EvCompControl; the camera pipeline is not rebuilt.
package control;

public final class ExposureControl {
    public ExposureControl(ThreeAControl threeAControl, ZoomBinding zoomBinding) {
    }
}
