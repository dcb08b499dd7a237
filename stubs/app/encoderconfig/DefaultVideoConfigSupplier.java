// Stand-in for CameraX's default video encoder config supplier.
package app.encoderconfig;

import android.util.Range;
import android.util.Size;
import app.playback.VideoEncoderConfigBuilder;
import app.recorder.VideoSpec;
import app.surface.Timebase;
import camera.ColorRange;
import java.util.function.Supplier;

public class DefaultVideoConfigSupplier implements Supplier {
    private final String mimeType;
    private final Timebase timebase;
    private final Size resolution;

    public DefaultVideoConfigSupplier(String mimeType, Timebase timebase, VideoSpec spec, Size resolution, ColorRange range, Range frameRate) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.resolution = resolution;
    }

    @Override
    public Object get() {
        // Only MIME type, timebase and resolution reach the config; CameraX also derives bitrate
        // and frame rate from the spec and ranges.
        VideoEncoderConfigBuilder builder = new VideoEncoderConfigBuilder();
        builder.mimeType = mimeType;
        builder.inputTimebase = timebase;
        builder.resolution = resolution;
        return builder.build();
    }
}
