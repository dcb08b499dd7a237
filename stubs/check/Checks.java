// Stand-in for Media3's Assertions and Log level check (renamed).
package check;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static boolean isErrorLoggable() {
        return true;
    }
}
