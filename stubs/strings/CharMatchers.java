// Stand-in for Guava's CharMatcher.none(): nothing is trimmed.
package strings;

public final class CharMatchers {
    public static final Object NONE = new Object();
}
