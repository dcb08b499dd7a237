// Stand-in for a media session connect request.
package app.session;

public final class ConnectRequest {
    public ConnectRequest(Object token, Object extras, Object sessionId, int flags, Object hints) {
    }
}
