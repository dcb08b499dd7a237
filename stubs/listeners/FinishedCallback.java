// Stand-in for Media3's ListenerSet.IterationFinishedEvent (renamed).
package listeners;

import media.EventFlags;

public interface FinishedCallback {
    void wrapCallback(Object listener, EventFlags flags);
}
