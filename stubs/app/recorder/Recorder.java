// Stand-in for CameraX's Recorder; the recording engine is not rebuilt.
package app.recorder;

import app.encoder.VideoEncoderConfig;
import java.util.concurrent.Executor;

public final class Recorder {
    public EncoderSession encoderSession;
    public Object encoderFactory;
    public Executor executor;
    public Executor sequentialExecutor;
    public Object mediaSpec;
    public Object videoCapabilities;
    public boolean adjustDataSpace;
    public VideoEncoderConfig videoEncoderConfig;

    public static Object getValue(Object observable) {
        return observable;
    }

    public boolean isPersistentRecordingInProgress() {
        // Always false here, whereas CameraX's Recorder reports true while an active recording is
        // persistent.
        return false;
    }
}
