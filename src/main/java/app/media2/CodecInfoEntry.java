/*
 * Extends a codec record for a given codec and format, built with the fixed values 28 and false,
 * by also carrying the decoder configuration it was created with.
 */
package app.media2;

import android.media.MediaCodecInfo;

public final class CodecInfoEntry extends codec.CodecRecord {
    public final CodecConfig decoderConfig;

    public CodecInfoEntry(MediaCodecInfo mediaCodecInfo, media.TrackFormat format, CodecConfig codecConfig) {
        super(28, mediaCodecInfo, format, false);
        this.decoderConfig = codecConfig;
    }
}
