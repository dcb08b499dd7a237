// Stand-in for Gson's LinkedTreeMap (renamed): an insertion-ordered map.
package eb;

import java.util.LinkedHashMap;

public final class p_2 extends LinkedHashMap {
    /**
     * Ignored; Gson's map rejects null values when this is false.
     */
    public p_2(boolean allowNullValues) {
    }
}
