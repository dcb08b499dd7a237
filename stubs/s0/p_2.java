// Stand-in for Kotlin's CoroutineContext.plus (renamed): keeps both parts.
package s0;

import java.util.Arrays;

public final class p_2 {
    public static Object z(Object context, Object other) {
        return Arrays.asList(context, other);
    }
}
