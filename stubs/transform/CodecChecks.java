// Stand-in for Media3 Transformer's EncoderUtil check (renamed): the codec must list the MIME type.
package transform;

import android.media.MediaCodecInfo;

import media.FormatDetails;

public final class CodecChecks {
    public static boolean isSupported(MediaCodecInfo info, String mimeType, FormatDetails format) {
        for (String type : info.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }
}
