// Stand-in for Guava's ImmutableList (renamed): an unmodifiable list over an array.
package z9;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public abstract class n0_2 extends AbstractCollection {
    public static final h0_2 s = new h0_2(Collections.emptyIterator());
    public final Object[] e;
    public final int length;

    n0_2(Object[] e) {
        this.e = e;
        length = e.length;
    }

    public static n0_2 j(Collection c) {
        return new j1_2(c.toArray());
    }

    public static j1_2 asList(int count, Object[] a) {
        return new j1_2(Arrays.copyOf(a, count));
    }

    public Object get(int i) {
        return e[i];
    }

    public h0_2 listIterator(int i) {
        return new h0_2(Arrays.asList(e).listIterator(i));
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int size() {
        return length;
    }
}
