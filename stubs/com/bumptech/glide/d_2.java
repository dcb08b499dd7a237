// Stand-in for merged static helpers (renamed; not Glide): atomics, ASCII upper case, stream copy.
package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

    public static long h(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        for (int n; (n = in.read(buffer)) >= 0; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }
}
