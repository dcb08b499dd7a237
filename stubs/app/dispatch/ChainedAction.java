// Stand-in for a CameraX Recorder callback lambda (renamed); the recorder is not rebuilt.
package app.dispatch;

import video.RecordingSession;

public final class ChainedAction {
    public ChainedAction(int kind, RecordingSession session, ConsumerAction onError) {}
}
