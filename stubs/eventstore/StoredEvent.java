// Stand-in for datatransport's PersistedEvent (renamed).
package eventstore;

import transport.DeliveryContext;
import transport.EventRecord;

public class StoredEvent {
    public final long id;
    public final DeliveryContext context;
    public final EventRecord event;

    public StoredEvent(long id, DeliveryContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
