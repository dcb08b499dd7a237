// Stand-in for Guava's SingletonImmutableSet (renamed).
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class Singleton extends AbstractSet {
    private final Object element;

    public Singleton(Object element) {
        this.element = element;
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
