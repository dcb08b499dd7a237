// Stand-in for Media3's unreachable-branch failure (renamed).
package errors;

public final class Failures {
    public static void fail() {
        throw new IllegalArgumentException();
    }
}
