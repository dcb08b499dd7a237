// Stand-in for Guava's ImmutableMap, whose key set gives an unmodifiable iterator.
package immutable;

import java.util.AbstractMap;

public abstract class FrozenMap extends AbstractMap {
    @Override
    public z9.s0_2 keySet() {
        return new z9.s0_2(super.keySet());
    }
}
