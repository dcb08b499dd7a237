// Stand-in for kotlinx.coroutines' SupervisorJob(parent); coroutines are not rebuilt.
package coroutines;

import context.ContextElement;

public final class ThreadFactoryWrapper implements ContextElement {
    public ThreadFactoryWrapper(TaskDispatcher parent) {
    }
}
