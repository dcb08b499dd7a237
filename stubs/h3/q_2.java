// Stand-in for Media3's ListenerSet (renamed): holds the listeners.
package h3;

import java.util.concurrent.CopyOnWriteArrayList;

public final class q_2 {
    public final CopyOnWriteArrayList l = new CopyOnWriteArrayList();

    public void a(Object listener) {
        l.add(listener);
    }

    public void h() {
    }
}
