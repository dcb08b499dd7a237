// Stand-in for a media session listener.
package app.session;

public interface SessionListener {
    void onError(int position, SessionError error, SessionState state, boolean reconnecting);
}
