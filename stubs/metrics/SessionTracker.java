// Stand-in for Media3's PlaybackSessionManager (renamed).
package metrics;

import media.MediaTimeline;
import mediasource.PeriodId;

public interface SessionTracker {
    String sessionFor(MediaTimeline timeline, PeriodId periodId);
}
