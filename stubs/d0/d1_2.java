// Stand-in for camera-camera2-pipe's camera2 metadata (renamed).
package d0;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.pipe.CameraMetadata;

public interface d1_2 extends CameraMetadata {
    Object c(CameraCharacteristics.Key key);
}
