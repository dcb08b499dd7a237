// Stand-in for Kotlin's RangesKt (renamed).
package t0;

public final class g_2 {
    public static long h(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
