// Stand-in for Media3's MimeTypes.
package androidx.media3.common;

import java.util.Locale;

public final class MimeTypes {
    public static String normalizeMimeType(String mime) {
        return mime == null ? null : mime.toLowerCase(Locale.ROOT);
    }

    /**
     * A null type throws here; Media3 returns false.
     */
    public static boolean isVideo(String mime) {
        return mime.startsWith("video/");
    }

    public static boolean isAudio(String mime) {
        return mime.startsWith("audio/");
    }

    public static int getTrackType(String mime) {
        return isVideo(mime) ? 2 : isAudio(mime) ? 1 : -1;
    }
}
