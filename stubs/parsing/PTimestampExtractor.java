// Stand-in for Media3's TimestampAdjuster.
package parsing;

public interface PTimestampExtractor {
    long adjustTimestamp(long timestamp);
}
