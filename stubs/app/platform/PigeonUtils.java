// Stand-in for the url_launcher messages' Pigeon helpers: deep equality and hash of fields.
package app.platform;

import java.util.Arrays;
import java.util.Objects;

public final class PigeonUtils {
    public static boolean deepEquals(Object first, Object second) {
        return Objects.deepEquals(first, second);
    }

    public static int deepHash(Object value) {
        return Arrays.deepHashCode(new Object[] {value});
    }
}
