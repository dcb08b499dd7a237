// Stand-in for Guava's ImmutableList.Builder (renamed).
package collect;

import java.util.ArrayList;
import java.util.Collection;

public class ListBuilder {
    private final ArrayList items;

    public ListBuilder(int capacity) {
        items = new ArrayList(capacity);
    }

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ListBuilder addAll(Collection more) {
        items.addAll(more);
        return this;
    }

    public ImmutableArrayList build() {
        return new ImmutableArrayList(items.toArray());
    }
}
