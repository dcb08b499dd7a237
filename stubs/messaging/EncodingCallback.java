// Stand-in for CameraX Recorder's audio encoding future callback (renamed); recording is not rebuilt.
package messaging;

import app.dispatch.ConsumerAction;
import futures.FutureCompleter;
import video.RecordingRequest;
import video.RecordingSession;

public final class EncodingCallback {
    public EncodingCallback(RecordingSession session, FutureCompleter completer, ConsumerAction onError, RecordingRequest request) {}
}
