// Stand-in for Firebase messaging's RequestDeduplicator (renamed).
package messaging;

public class RequestTracker {
    public Object pending;
}
