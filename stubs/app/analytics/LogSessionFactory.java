// Stand-in for a Media3 analytics event (merged lambda).
package app.analytics;

public final class LogSessionFactory {
    public LogSessionFactory(int kind) {
    }
}
