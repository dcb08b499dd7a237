// Stand-in for Guava's ImmutableSet.Builder (renamed).
package z9;

import java.util.LinkedHashSet;

public final class r0_2 {
    final LinkedHashSet items = new LinkedHashSet();

    public r0_2(int capacity) {
    }

    public void h(s0_2 set) {
        items.addAll(set);
    }

    /**
     * Accepts null, unlike Guava, which throws NullPointerException.
     */
    public void g(Object item) {
        items.add(item);
    }

    public s0_2 i() {
        return new s0_2(new LinkedHashSet(items));
    }
}
