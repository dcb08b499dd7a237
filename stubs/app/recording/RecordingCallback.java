// Stand-in for CameraX AudioStreamImpl's recording callback (renamed); silencing is not tracked.
package app.recording;

import android.media.AudioManager;

import app.audio.AudioStreamImpl;

public class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public RecordingCallback(AudioStreamImpl stream) {}
}
