// Stand-in for Media3's RtspClient; RTSP streaming is not rebuilt.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;
import app.media.ResourceHolder;
import auth.UserInfo;
import collect.ImmutableList;
import listener.SessionErrorListener;

public final class RtspClient {
    public final ResourceHolder requestSender = new ResourceHolder(this);
    public final SparseArray pendingRequests = new SparseArray();
    public String userAgent, sessionId;
    public Uri uri;
    public UserInfo credentials;
    public RtspAuthInfo authInfo;
    public boolean authAttempted, prepared, seekPending;
    public MessageSender sender;
    public SessionErrorListener errorListener;
    public PlaybackListener playbackListener;
    public KeepAliveMonitor keepAliveMonitor;
    public int state = -1;
    public long sessionTimeoutMs, pendingSeekPosition;

    public static void dispatchError(RtspClient client, Exception error) {
    }

    public void setupNextTrack() {
    }

    /**
     * Empty in this stub, whereas Media3's client sends a PAUSE request and then resumes play from
     * the pending seek position.
     */
    public void seekTo(long positionMs) {
    }

    public interface PlaybackListener {
        void onPlaybackStarted(long startUs, ImmutableList timings);
    }
}
