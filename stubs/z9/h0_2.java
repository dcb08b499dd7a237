// Stand-in for Guava's UnmodifiableListIterator (renamed).
package z9;

import java.util.Iterator;

public final class h0_2 extends a_2 {
    public h0_2(Iterator it) {
        super(it);
    }
}
