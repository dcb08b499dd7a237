// Stand-in for datatransport's EventInternal (renamed).
package transport;

import container.Accessor;

public interface EventRecord {
    Accessor toBuilder();
}
