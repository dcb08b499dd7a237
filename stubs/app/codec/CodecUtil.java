// Stand-in for Media3's MediaCodecUtil (renamed); codec lookup is not rebuilt, so no decoder is listed.
package app.codec;

import java.util.ArrayList;
import java.util.List;

import media.TrackFormat;

public final class CodecUtil {
    public static List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws CurrentLocationCallback {
        return new ArrayList();
    }

    /**
     * Always null here; Media3 returns a fallback MIME type for some formats, such as Dolby
     * Vision.
     */
    public static String getAlternativeMimeType(TrackFormat format) {
        return null;
    }
}
