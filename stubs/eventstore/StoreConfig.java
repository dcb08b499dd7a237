// Stand-in for datatransport's EventStoreConfig (renamed).
package eventstore;

public class StoreConfig {
    public int loadBatchSize;
}
