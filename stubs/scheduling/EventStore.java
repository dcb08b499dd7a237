// Stand-in for the datatransport event store.
package scheduling;

public interface EventStore {
}
