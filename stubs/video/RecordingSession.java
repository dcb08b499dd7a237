// Stand-in for CameraX's Recorder (renamed); recording is not rebuilt.
package video;

import java.util.concurrent.Executor;

import encoding.EncoderHandle;
import executors.SerialExecutor;
import messaging.EncodingCallback;

public class RecordingSession {
    public Throwable audioError;
    public int audioState;
    public EncoderHandle encoderHandle;
    public SerialExecutor serialExecutor;
    public AudioFuture audioFuture;

    public void setAudioState(int state) {
        audioState = state;
    }

    public void finishAudio(boolean failed) {}

    public interface AudioFuture {
        void addCallback(EncodingCallback callback, Executor executor);
    }
}
