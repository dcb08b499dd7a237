// Stand-in for Kotlin's CoroutineContext element.
package context;

import support.Guards;

public interface ContextElement {
    default ContextElement plus(ContextElement other) {
        return Guards.combine(this, other);
    }
}
