// Stand-in for Media3's MimeTypes.normalizeMimeType (renamed).
package app.common;

import java.util.Locale;

public final class MimeTypeUtil {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
