// Stand-in for Media3's ListenerSet (renamed): sends an event to each listener.
package util;

import java.util.concurrent.CopyOnWriteArrayList;

import listeners.ListenerInvocation;

public class ListenerSet {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public void sendEvent(int eventFlag, ListenerInvocation event) {
        for (Object listener : listeners) {
            event.bindPayload(listener);
        }
    }
}
