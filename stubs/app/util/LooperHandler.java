// Stand-in for Media3's HandlerWrapper (renamed).
package app.util;

import android.os.Handler;

public final class LooperHandler {
    public Handler handler;

    public void post(Runnable task) {
        handler.post(task);
    }
}
