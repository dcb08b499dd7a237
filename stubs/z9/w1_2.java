// Stand-in for Guava's SingletonImmutableSet (renamed).
package z9;

import java.util.Collections;

public final class w1_2 extends s0_2 {
    public w1_2(Object item) {
        super(Collections.singleton(item));
    }
}
