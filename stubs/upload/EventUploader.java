// Stand-in for datatransport's Uploader (renamed); uploads are not rebuilt.
package upload;

import eventstore.EventStore;

public class EventUploader {
    public EventStore eventStore;
    public EventStore metricsStore;
}
