// Stand-in for CameraX's SequentialExecutor (renamed): runs each task in turn on the calling thread.
package executors;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
