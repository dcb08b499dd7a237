// Stand-in for CameraX camera2-pipe-integration's CameraControlAdapter; the camera pipeline is not rebuilt.
package integration;

import capture.CaptureRequestHandler;
import control.BindingStore;
import control.CameraHandle;
import control.ExposureBinding;
import control.ExposureControl;
import control.FocusControl;
import control.ImageCaptureConfig;
import control.MeteringControl;
import control.StillCaptureControl;
import control.ThreeAControl;
import control.TorchControl;
import control.ZoomBinding;

public final class CameraControlAdapter {
    /**
     * Every argument is ignored in this stub, whereas CameraX's CameraControlAdapter keeps its
     * controls to carry out camera control requests.
     */
    public CameraControlAdapter(CameraHandle cameraHandle, TorchControl torchControl, ThreeAControl threeAControl,
            MeteringControl meteringControl, ExposureControl exposureControl, ImageCaptureConfig imageCaptureConfig,
            FocusControl focusControl, BindingStore bindingStore, SessionConfigAdapter sessionConfig,
            CaptureRequestHandler requestHandler, ExposureBinding exposureBinding, ZoomBinding zoomBinding,
            StillCaptureControl stillCaptureControl) {
    }
}
