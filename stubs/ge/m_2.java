// Stand-in for Kotlin's String.toLongOrNull (renamed).
package ge;

import kotlin.text.StringsKt;

public final class m_2 {
    public static Long P(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
