// Stand-in for Media3's VideoEncoderSettings; no encoder is rebuilt.
package androidx.media3.transformer;

public final class VideoEncoderSettings {
    /**
     * Every argument is dropped here, whereas Media3's VideoEncoderSettings keeps them as public
     * fields.
     */
    public VideoEncoderSettings(int bitrate, int bitrateMode, int profile, int level, float iFrameInterval, int operatingRate,
            int priority, long repeatFrameUs, int a, int b, int c) {
    }
}
