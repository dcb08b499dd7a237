// Stand-in for CameraX's ImmediateFuture.FailureFuture (renamed).
package futureutils;

import java.util.concurrent.CompletableFuture;

import concurrent.ResultFuture;

public class FailedFuture extends CompletableFuture implements ResultFuture {
    public FailedFuture(int kind, Exception error) {
        completeExceptionally(error);
    }
}
