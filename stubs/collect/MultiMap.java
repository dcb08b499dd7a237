// Stand-in for Guava's ImmutableListMultimap (renamed): names to lists of values, in insertion order.
package collect;

import immutable.FrozenMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class MultiMap {
    private final LinkedHashMap lists = new LinkedHashMap();
    public final FrozenMap map = new FrozenMap() {
        @Override
        public Set entrySet() {
            return Collections.unmodifiableMap(lists).entrySet();
        }
    };

    public ImmutableList get(String name) {
        List values = (List) lists.get(name);
        return ImmutableList.copyOf(values == null ? new ArrayList() : values);
    }

    /**
     * Adds in place, whereas Guava's ImmutableListMultimap.put always throws
     * UnsupportedOperationException.
     */
    public void put(String name, String value) {
        ((List) lists.computeIfAbsent(name, key -> new ArrayList())).add(value);
    }
}
