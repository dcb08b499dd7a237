// Stand-in for Guava's CollectPreconditions.
package collect;

public final class CheckUtil {
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
