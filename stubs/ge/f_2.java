// Stand-in for Kotlin's StringsKt trim and take (renamed; take has the count first).
package ge;

import kotlin.text.StringsKt;

public final class f_2 {
    public static CharSequence g0(String text) {
        return StringsKt.trim(text);
    }

    public static String f0(int count, String text) {
        return StringsKt.take(text, count);
    }
}
