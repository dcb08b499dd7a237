// Stand-in for Guava's ImmutableListMultimap (renamed): names to lists of values, in insertion order.
package collect;

import java.util.ArrayList;
import java.util.List;

public class MultiMap {
    public final ImmutableMap map = new ImmutableMap();

    public ImmutableList get(String name) {
        List values = (List) map.get(name);
        return ImmutableList.copyOf(values == null ? new ArrayList() : values);
    }

    public void put(String name, String value) {
        ((List) map.computeIfAbsent(name, key -> new ArrayList())).add(value);
    }
}
