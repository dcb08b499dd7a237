// Stand-in for Media3's AnalyticsListener.Events (renamed): one batch of event flags with their event times.
package events;

public final class EventBatch {
    public final media.EventFlags flags;
    public final Object eventTimes;

    public EventBatch(media.EventFlags flags, Object eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
