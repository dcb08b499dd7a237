// Stand-in for datatransport's DefaultScheduler; event upload is not rebuilt.
package app.scheduling;

import app.transportbackend.TransportBackend;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import sync.GuardedSection;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public Guard guard;

    public interface Guard {
        Object runCritical(GuardedSection work);
    }
}
