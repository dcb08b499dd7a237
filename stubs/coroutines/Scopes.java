// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory.
package coroutines;

import context.ContextElement;
import scope.ContextScope;

public final class Scopes {
    public static ContextScope create(ContextElement context) {
        return new ContextScope(context);
    }

    // Coroutines are not rebuilt, so there is no job to cancel.
    public static void cancel(Scope scope) {
    }
}
