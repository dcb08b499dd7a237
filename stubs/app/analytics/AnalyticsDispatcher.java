// Stand-in for Media3's analytics collector (renamed); analytics are not rebuilt.
package app.analytics;

public interface AnalyticsDispatcher {
    Object currentEventTime();

    void sendEvent(Object eventTime, int eventId, Object event);
}
