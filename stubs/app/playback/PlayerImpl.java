// Stand-in for Media3's ExoPlayerImpl (renamed); the player engine is not rebuilt.
package app.playback;

import app.analytics.AnalyticsDispatcher;
import app.media.Player;
import app.player.FrameSize;
import media.TrackFormat;

public final class PlayerImpl implements Player {
    public Object eventHandler;
    public FrameSize frameSize;
    public HandlerWrapper listeners;
    public TrackFormat videoFormat;
    public AnalyticsDispatcher analytics;

    public Object currentTimeline() {
        // Always null here, whereas Media3's ExoPlayer always returns a timeline, which is empty
        // when nothing is loaded.
        return null;
    }
}
