// Stand-in for Guava's ImmutableMap.
package immutable;

import java.util.AbstractMap;

public abstract class FrozenMap extends AbstractMap {
}
