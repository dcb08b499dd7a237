// Stand-in for Guava's ImmutableList (renamed).
package collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public abstract class ImmutableList extends AbstractList {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator();

    /**
     * Accepts null elements, unlike Guava, whose ImmutableList.copyOf throws NullPointerException
     * on a null element.
     */
    public static ImmutableList copyOf(Collection items) {
        return new ImmutableArrayList(items.toArray());
    }

    public static ImmutableArrayList asList(int count, Object[] items) {
        return new ImmutableArrayList(Arrays.copyOf(items, count));
    }

    public static ListBuilder builder() {
        return new ListBuilder(4);
    }

    public static ImmutableList of(Object item) {
        return copyOf(Collections.singletonList(item));
    }
}
