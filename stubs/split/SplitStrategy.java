// Stand-in for Guava's Splitter.Strategy (kind 21: split on one character).
package split;

public final class SplitStrategy {
    public final Object matcher;

    public SplitStrategy(int kind, Object matcher) {
        this.matcher = matcher;
    }
}
