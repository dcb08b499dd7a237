// Stand-in for datatransport's null check (renamed).
package metrics;

public final class Checks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
