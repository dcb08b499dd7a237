// Stand-in for Media3's EncoderWrapper; no encoder is rebuilt.
package app.media2;

import android.media.metrics.LogSessionId;

public final class EncoderPipeline {
    public CodecWrapper codec;
    public int hdrMode;
    public int outputRotation;
    public boolean released;

    public EncoderPipeline(EncoderSelector selector, media.TrackFormat format, z9.n0_2 mimeTypes, z9.j1_2 muxerTypes,
            EncoderFactory factory, reporting.Fallback fallback, LogSessionId session) {
    }
}
