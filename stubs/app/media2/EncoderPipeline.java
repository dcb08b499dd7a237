// Stand-in for Media3's EncoderWrapper; no encoder is rebuilt.
package app.media2;

import android.media.metrics.LogSessionId;

public final class EncoderPipeline {
    public CodecWrapper codec;
    public int hdrMode;
    public int outputRotation;
    public boolean released;

    /**
     * Ignores all arguments; Media3's EncoderWrapper keeps them.
     */
    public EncoderPipeline(EncoderSelector selector, media.TrackFormat format, collect.ImmutableList mimeTypes, collect.ImmutableArrayList muxerTypes,
            EncoderFactory factory, reporting.Fallback fallback, LogSessionId session) {
    }
}
