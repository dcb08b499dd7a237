// Stand-in for Guava's ImmutableSet (renamed): an unmodifiable view of a set.
package z9;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class s0_2 extends AbstractSet {
    public static int t;
    final Set items;

    /**
     * Keeps a view of the given set, not a copy, so later changes to that set show through, unlike
     * Guava's ImmutableSet, whose contents never change.
     */
    public s0_2(Set items) {
        this.items = Collections.unmodifiableSet(items);
    }

    public Iterator unmodifiableIterator() {
        return iterator();
    }

    @Override
    public Iterator iterator() {
        return new a_2(items.iterator());
    }

    @Override
    public int size() {
        return items.size();
    }
}
