// Stand-in for Kotlin's CollectionsKt list builders (renamed), with the Pigeon equality helpers merged in.
package ld;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class l_2 {
    public static List A(Object element) {
        return Collections.singletonList(element);
    }

    public static List B(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static void Q() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static boolean o(Object first, Object second) {
        return Objects.deepEquals(first, second);
    }

    public static int p(Object value) {
        return Arrays.deepHashCode(new Object[] {value});
    }
}
