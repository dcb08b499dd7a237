// Stand-in for Guava's UnmodifiableIterator (renamed).
package z9;

import java.util.Iterator;

public class a_2 implements Iterator {
    final Iterator it;

    public a_2(Iterator it) {
        this.it = it;
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
