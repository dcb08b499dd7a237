// Stand-in for Media3 Transformer's export timeout timer (renamed; not part of Flutter).
package io.flutter.view;

import java.util.concurrent.Executors;

public final class t_2 {
    public final long a;
    public final Object b;
    public final Object c = Executors.newSingleThreadScheduledExecutor();
    public Object d;

    public t_2(long timeoutMs, Object listener) {
        this.a = timeoutMs;
        this.b = listener;
    }
}
