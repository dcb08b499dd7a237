// Stand-in for datatransport's SQLiteEventStore (renamed); event storage is not rebuilt.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import health.DropReason;
import transport.DeliveryContext;

public abstract class EventStore {
    public StoreConfig config;

    public abstract ArrayList loadEvents(SQLiteDatabase database, DeliveryContext context, int limit);

    public abstract SQLiteDatabase getDatabase();

    public abstract void recordDropped(long count, DropReason reason, String key);

    // Gives "(1,2,3)" for the events' ids.
    public static String toIdList(Iterable events) {
        StringBuilder ids = new StringBuilder("(");
        for (Object event : events) {
            ids.append(ids.length() > 1 ? "," : "").append(((StoredEvent) event).id);
        }
        return ids.append(')').toString();
    }
}
