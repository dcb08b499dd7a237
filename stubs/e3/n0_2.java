// Stand-in for Media3's MimeTypes (renamed).
package e3;

import java.util.Locale;

public final class n0_2 {
    public static String n(String mime) {
        return mime == null ? null : mime.toLowerCase(Locale.ROOT);
    }

    public static boolean m(String mime) {
        return mime.startsWith("video/");
    }

    public static boolean i(String mime) {
        return mime.startsWith("audio/");
    }

    public static int h(String mime) {
        return m(mime) ? 2 : i(mime) ? 1 : -1;
    }
}
