// Stand-in for Guava's ImmutableList.Builder (renamed).
package collect;

import java.util.ArrayList;
import java.util.Collections;

public class ListBuilder {
    private final ArrayList items;

    public ListBuilder(int capacity) {
        items = new ArrayList(capacity);
    }

    /**
     * Accepts null, unlike Guava's ImmutableList.Builder, which throws NullPointerException on a
     * null element.
     */
    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ListBuilder add(Object... more) {
        Collections.addAll(items, more);
        return this;
    }

    public ListBuilder addAll(Iterable more) {
        for (Object item : more) {
            items.add(item);
        }
        return this;
    }

    public ImmutableArrayList build() {
        return new ImmutableArrayList(items.toArray());
    }
}
