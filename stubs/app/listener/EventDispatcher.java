// Stand-in for Media3's VideoRendererEventListener.EventDispatcher (renamed).
package app.listener;

public final class EventDispatcher {
    public app.playback.ComponentListener listener;
}
