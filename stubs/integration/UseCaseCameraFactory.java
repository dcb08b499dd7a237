// Stand-in for CameraX camera2-pipe-integration's UseCaseCamera factory; the camera pipeline is not rebuilt.
package integration;

import control.ExposureBinding;
import control.ZoomBinding;
import meta.CameraIdentity;
import usecase.SurfaceRegistry;
import usecase.UseCaseRegistry;

public final class UseCaseCameraFactory {
    public UseCaseCameraFactory(CameraIdentity identity, ExposureBinding exposureBinding,
            SurfaceRegistry surfaceRegistry, UseCaseRegistry useCaseRegistry, ZoomBinding zoomBinding,
            UseCaseTracker tracker) {
    }
}
