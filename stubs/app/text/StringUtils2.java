// Stand-in for shrinker-outlined helpers: concatenation, and the name of an unboxed VideoEncoderSession state (0 is null).
package app.text;

public final class StringUtils2 {
    private static final String[] STATES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String concat(String first, String second) {
        // A null for either argument throws NullPointerException, whereas Java's + operator would
        // append "null".
        return first.concat(second);
    }

    public static String stateName(int state) {
        return state == 0 ? "null" : STATES[state - 1];
    }
}
