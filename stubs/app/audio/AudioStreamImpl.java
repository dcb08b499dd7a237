// Stand-in for CameraX's AudioStreamImpl; audio capture is not rebuilt.
package app.audio;

import android.media.AudioRecord;
import app.recorder.AudioStreamCallback;
import app.recording.RecordingCallback;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioStreamImpl {
    public final AtomicBoolean started = new AtomicBoolean();
    public AudioStreamCallback callback;
    public Executor callbackExecutor;
    public RecordingCallback recordingCallback;
    public AudioRecord audioRecord;

    /**
     * Empty here, so it never throws; CameraX's version throws IllegalStateException once the
     * stream has been released.
     */
    public void checkNotReleased() {
    }
}
