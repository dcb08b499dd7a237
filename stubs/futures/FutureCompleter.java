// Stand-in for AndroidX CallbackToFutureAdapter.Completer (renamed).
package futures;

public class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public CancellationFuture cancellationFuture;

    public boolean set(Object value) {
        // A null future throws a NullPointerException here, unlike AndroidX's Completer, which
        // returns false.
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }
}
