// Stand-in for Kotlin's MapsKt mapOf(vararg pairs) and plus (renamed): insertion-ordered maps.
package ld;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> M(kd.e_2<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>(pairs.length * 2);
        for (kd.e_2<? extends K, ? extends V> pair : pairs) map.put(pair.r, pair.s);
        return map;
    }

    public static <K, V> LinkedHashMap<K, V> plus(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(first);
        map.putAll(second);
        return map;
    }
}
