// Stand-in for CameraX camera2-pipe-integration's UseCaseThreads configuration; the camera pipeline is not rebuilt.
package usecase;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public Executor executor;
}
