// Stand-in for a media session of the merged library code; the session engine is not rebuilt.
package app.session;

import app.cameracore.PositionHolder;
import app.playback.HandlerWrapper;
import app.routing.SessionStateBuilder;

public final class MediaSession {
    public SessionStateBuilder stateBuilder = new SessionStateBuilder();
    public int connectionState;
    public Object pendingCommand;
    public Object pendingResult;
    public Connection connection;
    public Object token;
    public Object extras;
    public Object sessionId;
    public HandlerWrapper handler = new HandlerWrapper();
    public SessionListener listener;

    public boolean isReconnecting() {
        return false;
    }

    public void connect(Connection connection, ConnectRequest request, Object sessionId, long delayMs) {
    }

    public void notifyChanged() {
    }

    public boolean hasListener() {
        return listener != null;
    }

    public int queryPosition(PositionHolder holder) {
        return 0;
    }
}
