// Stand-in for Kotlin's Intrinsics (renamed): null-safe equality.
package zd;

import java.util.Objects;

public final class g_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
