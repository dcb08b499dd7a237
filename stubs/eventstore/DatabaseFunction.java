// Stand-in for datatransport's SQLiteEventStore.Function (renamed).
package eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object database);
}
