// Stand-in for a navigation manager of the merged library code.
package app.navigation;

import java.util.HashMap;
import java.util.Map;

public final class NavigationManager {
    public final Registry registry = new Registry();

    public static final class Registry {
        public final Map states = new HashMap();
    }
}
