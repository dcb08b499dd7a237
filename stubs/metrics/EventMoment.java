// Stand-in for Media3's AnalyticsListener.EventTime (renamed).
package metrics;

import media.MediaTimeline;
import mediasource.PeriodId;

public class EventMoment {
    public PeriodId periodId;
    public MediaTimeline timeline;
}
