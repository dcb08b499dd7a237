// Stand-in for Guava's ImmutableList (renamed).
package collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ImmutableList extends AbstractList {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();

    public static ImmutableList copyOf(Collection items) {
        return new ImmutableArrayList(items.toArray());
    }
}
