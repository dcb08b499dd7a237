// Stand-in for merged static helpers (renamed; not Glide): atomics, ASCII upper case.
package com.bumptech.glide;

import java.util.Locale;

public final class d_2 {
    public static he.a_2 d(boolean value) {
        return new he.a_2(value);
    }

    public static callbacks.CallbackList f(Object value) {
        return new callbacks.CallbackList(value);
    }

    public static String L(String s) {
        return s.toUpperCase(Locale.ROOT);
    }
}
