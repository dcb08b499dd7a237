// Stand-in for atomicfu's AtomicBoolean (renamed); a() flips false to true once.
package he;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    private final AtomicBoolean value;

    public a_2(boolean initial) {
        value = new AtomicBoolean(initial);
    }

    public boolean a() {
        return value.compareAndSet(false, true);
    }
}
