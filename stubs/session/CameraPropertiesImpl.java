// Stand-in for CameraX camera2-pipe's CameraProperties over CameraCharacteristics; the camera pipeline is not rebuilt.
package session;

import android.hardware.camera2.CameraCharacteristics;
import camera.CameraProperties;

public final class CameraPropertiesImpl implements CameraProperties {
    public CameraCharacteristics characteristics;

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
