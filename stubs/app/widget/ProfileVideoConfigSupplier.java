// Stand-in for CameraX's profile-based video encoder config supplier.
package app.widget;

import android.util.Range;
import android.util.Size;
import app.encoderconfig.DefaultVideoConfigSupplier;
import app.recorder.VideoSpec;
import app.surface.EncoderProfile;
import app.surface.Timebase;
import camera.ColorRange;

public final class ProfileVideoConfigSupplier extends DefaultVideoConfigSupplier {
    public ProfileVideoConfigSupplier(String mimeType, Timebase timebase, VideoSpec spec, Size resolution, EncoderProfile profile, ColorRange range, Range frameRate) {
        // The profile is dropped here, whereas CameraX derives the encoder bitrate from it.
        super(mimeType, timebase, spec, resolution, range, frameRate);
    }
}
