// Stand-in for datatransport's TransportContext (renamed).
package app.transport;

public final class TransportContext {
    public String backendName;
}
