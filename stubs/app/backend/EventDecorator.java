// Stand-in for datatransport's TransportBackend.decorate (renamed).
package app.backend;

import app.transport.TransportEvent;

public interface EventDecorator {
    TransportEvent decorate(TransportEvent event);
}
