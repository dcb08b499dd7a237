// Stand-in for Kotlin's ArraysKt (renamed): asList, filterNotNull and joinToString on arrays.
package ld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class i_2 {
    public static List T(Object... array) {
        return Arrays.asList(array);
    }

    public static ArrayList L(Object[] array) {
        return (ArrayList) ArraysKt.filterNotNull(array);
    }

    public static String Q(Object[] array, Function1 transform, int mask) {
        return ArraysKt.joinToString(array, ", ", "[", "]", -1, "...", transform);
    }
}
