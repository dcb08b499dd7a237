// Stand-in for a media session error.
package app.session;

public final class SessionError {
    public int code;
}
