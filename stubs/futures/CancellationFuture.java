// Stand-in for AndroidX ResolvableFuture (renamed).
package futures;

import java.util.concurrent.CompletableFuture;

public class CancellationFuture extends CompletableFuture {}
