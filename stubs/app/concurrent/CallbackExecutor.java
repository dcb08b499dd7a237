// Stand-in for CameraX's callback executor (renamed): runs callbacks on the calling thread.
package app.concurrent;

import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
