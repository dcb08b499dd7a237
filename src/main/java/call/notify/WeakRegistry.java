/*
 * Holds one shared map whose keys are weakly held and accesses synchronized.
 */
package call.notify;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map cache =
        Collections.synchronizedMap(new WeakHashMap<>());
}
