// Stand-in for Kotlin stdlib / Dagger checks and CoroutineContext.plus.
package support;

import context.ContextElement;
import java.util.Objects;

/**
 * combine always wraps both elements, while CoroutineContext.plus merges them and drops a replaced
 * key.
 */
public final class Guards {
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static ContextElement combine(ContextElement left, ContextElement right) {
        return new Combined(left, right);
    }

    private record Combined(ContextElement left, ContextElement right) implements ContextElement {
    }
}
