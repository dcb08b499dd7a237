// Stand-in for CameraX camera2-pipe-integration's StreamConfigurationMapCompat; the camera pipeline is not rebuilt.
package streams;

import android.hardware.camera2.params.StreamConfigurationMap;
import workaround.OutputSizeWorkaround;

public final class StreamMapWrapper {
    public StreamMapWrapper(StreamConfigurationMap map, OutputSizeWorkaround workaround) {
    }
}
