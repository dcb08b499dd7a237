// Stand-in for Media3's DefaultAnalyticsCollector (renamed).
package app.tasks;

import app.media.Player;
import app.tracking.QueueTracker;

public final class PlaybackController {
    public QueueTracker queueTracker;
    public Player player;
}
