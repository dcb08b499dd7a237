// Stand-in for Kotlin's mapOf(vararg pairs) (renamed): an insertion-ordered map.
package ld;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    public static Map M(kd.e_2[] pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (kd.e_2 pair : pairs) map.put(pair.r, pair.s);
        return map;
    }
}
