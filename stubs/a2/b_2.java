// Stand-in for an outlined throw helper (renamed).
package a2;

public final class b_2 {
    public static void l(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
