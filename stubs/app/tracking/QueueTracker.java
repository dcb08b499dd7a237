// Stand-in for Media3's MediaPeriodQueueTracker; playback is not rebuilt.
package app.tracking;

import app.media.Period;
import app.media.Player;
import collect.ImmutableList;
import mediasource.PeriodId;

public final class QueueTracker {
    public Object items;
    public Object firstId;
    public Object readingId;
    public Object currentId;
    public Object period;

    public static PeriodId resolveCurrent(Player player, ImmutableList queue, PeriodId firstId, Period period) {
        // Always gives firstId, ignoring the player's position and the period, whereas Media3
        // searches the queue for the period being played.
        return firstId;
    }

    public void update(Object timeline) {
    }
}
