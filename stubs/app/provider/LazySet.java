// Stand-in for Firebase components' LazySet (renamed).
package app.provider;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public Set resolved;
    public final Set pending = new HashSet();
}
