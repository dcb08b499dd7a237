// Stand-in for Kotlin's and CameraX's unhandled-state error.
package app.compat;

public final class Errors {
    public static void report(String name, String suffix, String prefix) {
        throw new IllegalStateException(prefix + name + suffix);
    }
}
