// Stand-in for AndroidX CallbackToFutureAdapter's SafeFuture (renamed).
package futures;

import java.util.concurrent.CompletableFuture;

import concurrent.ResultFuture;

/**
 * Cancelling this future does not notify the completer's cancellation future, unlike AndroidX's
 * SafeFuture, which fires the completer's cancellation listeners.
 */
public class CompleterFuture extends CompletableFuture implements ResultFuture {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
