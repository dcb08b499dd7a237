// Stand-in for Media3's video size listener (renamed).
package app.listener;

public interface SizeListener {
    void onSizeChanged(app.player.FrameSize size);
}
