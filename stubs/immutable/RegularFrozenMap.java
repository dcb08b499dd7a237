// Stand-in for Guava's RegularImmutableMap.
package immutable;

import app.media.ResourceHolder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RegularFrozenMap extends FrozenMap {
    private final Map entries;

    private RegularFrozenMap(Map entries) {
        this.entries = entries;
    }

    // A duplicate key keeps its first place and its last value; it is recorded in the builder, or thrown without one.
    public static RegularFrozenMap create(int size, Object[] keysAndValues, ResourceHolder builder) {
        Map map = new LinkedHashMap();
        for (int i = 0; i < size; i++) {
            Object key = keysAndValues[2 * i], value = keysAndValues[2 * i + 1];
            // Null keys and values go into the map here, while Guava's ImmutableMap throws
            // NullPointerException for them.
            Object old = map.put(key, value);
            if (old != null) {
                DuplicateKey duplicate = new DuplicateKey(key, old, value);
                if (builder == null) {
                    throw duplicate.exception();
                }
                builder.secondary = duplicate;
            }
        }
        return new RegularFrozenMap(Collections.unmodifiableMap(map));
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
