// Stand-in for CameraX's CallbackToFutureAdapter and Threads (renamed).
package app.threads;

import android.os.Looper;
import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.FutureResolver;

public final class ThreadUtils {
    public static CompleterFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        // An exception thrown by startFuture reaches the caller here, whereas
        // CallbackToFutureAdapter catches it and fails the returned future with it.
        completer.tag = resolver.startFuture(completer);
        return future;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
