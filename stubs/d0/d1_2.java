// Stand-in for camera-camera2-pipe's camera2 metadata (renamed).
package d0;

import android.hardware.camera2.CameraCharacteristics;

public interface d1_2 extends c0.u_2 {
    Object c(CameraCharacteristics.Key key);
}
