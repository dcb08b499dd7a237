// Stand-in for CameraX's muxer addTrack call (kind 9); the muxer is not rebuilt, so it gives track 0.
package session;

import android.media.MediaFormat;
import app.media.ResourceHolder;

public final class MuxerCall {
    public MuxerCall(int kind, ResourceHolder muxer, MediaFormat format) {
    }

    public Object perform() {
        return 0;
    }
}
