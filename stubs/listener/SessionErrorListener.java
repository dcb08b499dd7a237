// Stand-in for Media3's RTSP session listener (renamed), which knows its media period.
package listener;

public abstract class SessionErrorListener {
    public Object owner;

    public abstract void onError(String message, Throwable error);
}
