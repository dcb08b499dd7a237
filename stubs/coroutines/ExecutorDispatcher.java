// Stand-in for kotlinx.coroutines' Executor.asCoroutineDispatcher(); coroutines are not rebuilt.
package coroutines;

import context.ContextElement;
import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements ContextElement {
    public ExecutorDispatcher(Executor executor) {
    }
}
