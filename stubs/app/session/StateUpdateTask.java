// Stand-in for a media session state event (merged lambda).
package app.session;

public final class StateUpdateTask {
    public StateUpdateTask(MediaSession session, SessionState state, SessionError error) {
    }
}
