// Stand-in for the CameraX encoder task that sets its callback (renamed); the encoder is not rebuilt.
package app.dispatch;

import encoding.EncoderHandle;
import executors.SerialExecutor;

public final class DeferredTask implements Runnable {
    public DeferredTask(EncoderHandle encoder, SerialExecutor executor, ChainedAction callback, int kind) {}

    @Override
    public void run() {}
}
