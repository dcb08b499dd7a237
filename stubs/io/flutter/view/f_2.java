// Stand-in for shrinker-outlined string and hash helpers (renamed; not part of Flutter).
package io.flutter.view;

public final class f_2 {
    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    public static String g(Object value, String prefix) {
        return prefix + value;
    }

    public static int f(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
