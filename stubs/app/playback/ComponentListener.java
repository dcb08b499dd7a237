// Stand-in for Media3's ExoPlayerImpl.ComponentListener (renamed).
package app.playback;

public final class ComponentListener {
    public PlayerImpl player;
}
