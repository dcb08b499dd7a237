// Stand-in for Kotlin's Intrinsics.throwUninitializedPropertyAccessException.
package app.checks;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectUtils {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
