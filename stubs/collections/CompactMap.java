// Stand-in for AndroidX's ArrayMap (renamed).
package collections;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
}
