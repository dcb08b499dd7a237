// Stand-in for Guava's ListenableFuture (renamed).
package concurrent;

import java.util.concurrent.Future;

public interface ResultFuture extends Future {}
