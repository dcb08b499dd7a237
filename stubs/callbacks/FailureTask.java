// Stand-in for the CameraX snapshot's on-released action (renamed): fails the snapshot.
package callbacks;

import futures.FutureCompleter;

public final class FailureTask implements Runnable {
    private final FutureCompleter completer;

    public FailureTask(int kind, FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.setException(new Exception("Failed to snapshot: DefaultSurfaceProcessor is released."));
    }
}
