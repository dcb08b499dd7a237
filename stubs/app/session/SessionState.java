// Stand-in for a media session state.
package app.session;

public final class SessionState {
}
