// Stand-in for CameraX's Futures helpers (renamed).
package futureutils;

import concurrent.ResultFuture;
import futures.CompleterFuture;

public final class FutureWrappers {
    // Cancelling the returned future does not cancel the given one.
    public static ResultFuture nonCancelling(CompleterFuture future) {
        CompleterFuture wrapper = new CompleterFuture(null);
        future.whenComplete((value, error) -> {
            if (error != null) {
                wrapper.completeExceptionally((Throwable) error);
            } else {
                wrapper.complete(value);
            }
        });
        return wrapper;
    }
}
