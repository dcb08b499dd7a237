// Stand-in for kotlinx.coroutines' CoroutineName.
package coroutines;

import context.ContextElement;

public final class ScopeName implements ContextElement {
    public final String name;

    public ScopeName(String name) {
        this.name = name;
    }
}
