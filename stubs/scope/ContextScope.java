// Stand-in for kotlinx.coroutines' ContextScope: a scope over a context.
package scope;

import context.ContextElement;
import coroutines.Scope;

public final class ContextScope implements Scope {
    public final ContextElement context;

    public ContextScope(ContextElement context) {
        this.context = context;
    }
}
