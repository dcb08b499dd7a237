// Stand-in for CameraX camera2's executor-bound capture callback (renamed); the camera pipeline is not rebuilt.
package camera2;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackAdapter {
    public CameraCaptureSession.CaptureCallback callback;
}
