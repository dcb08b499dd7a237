/*
 * Reads torch strength levels from camera metadata, and the list of session characteristic keys
 * from camera characteristics. When a torch level key has no value, the level falls back to 1.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import androidx.camera.camera2.pipe.CameraMetadata;

public abstract class CameraCharacteristicsHelper {
	public static final List getSessionCharacteristicsKeys(CameraCharacteristics cameraCharacteristics) {
		return cameraCharacteristics.getAvailableSessionCharacteristicsKeys();
	}

	public static final int getTorchDefaultLevel(CameraMetadata metadata) {
		metadata.getClass();
		CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL;
		key.getClass();
		// The metadata must be a d0.d1_2, or this cast throws ClassCastException. If c returns
		// null for the key, the method takes the fallback of 1.
		Integer num = (Integer) ((d0.d1_2) metadata).c(key);
		if (num != null) {
			return num.intValue();
		}
		return 1;
	}

	public static final int getTorchMaxLevel(CameraMetadata metadata) {
		metadata.getClass();
		CameraCharacteristics.Key key = SwitchDispatcher.torchStrengthMaxLevelKey();
		key.getClass();
		Integer num = (Integer) ((d0.d1_2) metadata).c(key);
		return num != null ? num.intValue() : 1;
	}

	public static final boolean isTorchStrengthSupported(CameraMetadata metadata) {
		metadata.getClass();
		CameraCharacteristics.Key key = SwitchDispatcher.torchStrengthMaxLevelKey();
		key.getClass();
		Integer num = (Integer) ((d0.d1_2) metadata).c(key);
		// A maximum of 1, or no value, allows only one strength level, so the result is false. A
		// maximum of 5 gives true.
		if (num != null && num.intValue() > 1) {
			return true;
		}
		return false;
	}
}
