// Stand-in for Guava's ImmutableList.Builder (renamed).
package z9;

import java.util.ArrayList;
import java.util.Collections;

public final class l0_2 {
    final ArrayList items = new ArrayList();

    public l0_2(int capacity) {
    }

    public void b(Object item) {
        items.add(item);
    }

    public void c(Object[] a) {
        Collections.addAll(items, a);
    }

    public void d(Iterable a) {
        for (Object item : a) {
            items.add(item);
        }
    }

    public j1_2 g() {
        return new j1_2(items.toArray());
    }
}
