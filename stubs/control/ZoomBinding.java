// Stand-in for CameraX camera2-pipe-integration's UseCaseThreads; the camera pipeline is not rebuilt.
package control;

import coroutines.ExecutorDispatcher;
import java.util.concurrent.Executor;
import scope.ContextScope;

public final class ZoomBinding {
    public ZoomBinding(ContextScope scope, Executor executor, ExecutorDispatcher dispatcher) {
    }
}
