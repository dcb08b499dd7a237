// Stand-in for datatransport's TransportContext (renamed).
package transport;

import levels.DeliveryPriority;
import state.ContextBuilder;

/**
 * builder() leaves priority null, while datatransport's builder starts it at DEFAULT.
 */
public class DeliveryContext {
    public final String backendName;
    public final DeliveryPriority priority;
    public final byte[] extras;

    public DeliveryContext(String backendName, DeliveryPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
