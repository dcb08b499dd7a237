// Stand-in for Guava's ImmutableMap (renamed), whose key set gives an unmodifiable iterator.
package collect;

import java.util.LinkedHashMap;

public class ImmutableMap extends LinkedHashMap {
    @Override
    public ImmutableSet keySet() {
        return new ImmutableSet(super.keySet());
    }
}
