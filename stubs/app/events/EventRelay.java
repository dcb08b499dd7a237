// Stand-in for Media3's listener relay (renamed); playback is not rebuilt.
package app.events;

public final class EventRelay {
    public static void deliver(Object handler, app.playback.PlaybackEvent event) {
    }
}
