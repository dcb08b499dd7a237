// Stand-in for Kotlin's EmptyMap.
package collections;

import java.util.Collections;
import java.util.Map;

public final class DefaultMaps {
    public static final Map<String, Object> EMPTY = Collections.emptyMap();
}
