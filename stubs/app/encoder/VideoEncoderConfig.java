// Stand-in for CameraX's VideoEncoderConfig (renamed).
package app.encoder;

import android.util.Size;
import app.surface.Timebase;

/**
 * Mutable public fields here; CameraX's config is an immutable value made through its builder.
 */
public class VideoEncoderConfig {
    public String mimeType;
    public int profile;
    public Timebase inputTimebase;
    public int colorFormat;
    public Size resolution;
    public VideoDataSpace dataSpace = VideoDataSpace.UNSPECIFIED;
    public int frameRate;
    public int captureFrameRate;
    public int iFrameInterval;
    public int bitrate;
}
