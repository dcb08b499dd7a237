// Stand-in for Kotlin's String.startsWith(prefix, ignoreCase) (renamed).
package ge;

import kotlin.text.StringsKt;

public final class n_2 {
    public static boolean S(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
