// Stand-in for Guava's CharMatcher.is(char).
package strings;

public final class SingleCharMatcher {
    public final char match;

    public SingleCharMatcher(char match) {
        this.match = match;
    }
}
