// Stand-in for datatransport's TransportBackend (renamed).
package app.transportbackend;

public interface TransportBackend {
}
