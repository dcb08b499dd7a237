// Stand-in for CameraX's VideoEncoderSession; the recording engine is not rebuilt.
package app.recorder;

import java.util.concurrent.Executor;

public final class EncoderSession {
    // R8-unboxed state: 1 is NOT_INITIALIZED (see Enums.ordinal).
    public int state = 1;
    public Object surfaceRequest;
    public Object releasedCompleter;
    public Object releasedFuture;
    public Object readyToReleaseCompleter;
    public Object readyToReleaseFuture;
    public final Executor executor;

    public EncoderSession(Object encoderFactory, Executor executor, Executor sequentialExecutor) {
        this.executor = executor;
    }
}
