// Stand-in for Media3's ListenerSet (renamed); events are not delivered.
package app.playback;

public class HandlerWrapper {
    public void sendEvent(int eventId, Object event) {
    }
}
