// Stand-in for Guava's ImmutableSet (renamed), as a map's key set.
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ImmutableSet extends AbstractSet {
    private final Set items;

    public ImmutableSet(Set items) {
        this.items = Collections.unmodifiableSet(items);
    }

    public Iterator unmodifiableIterator() {
        return items.iterator();
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
