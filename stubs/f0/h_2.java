// Stand-in for the shrinker-merged library checks (Guava/Media3 preconditions, Kotlin closeFinally, camera-pipe log check).
package f0;

import android.util.Log;

import java.io.Closeable;

public final class h_2 {
    public static void l(boolean expression, String template, Object argument) {
        // String.format drops an argument that has no %s; Guava's lenientFormat appends it in
        // brackets.
        if (!expression) throw new IllegalArgumentException(String.format(template, argument));
    }

    public static void v(boolean expression, String template, Object argument) {
        if (!expression) throw new IllegalStateException(String.format(template, argument));
    }

    public static void g(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static void o(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean S(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void w(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
