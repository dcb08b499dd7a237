// Stand-in for CameraX's Futures; the callback runs only when the engine completes the future, which it is not rebuilt to do.
package app.futures;

import java.util.concurrent.Executor;

public final class FutureUtils {
    public static void addCallback(Object future, Object callback, Executor executor) {
    }
}
