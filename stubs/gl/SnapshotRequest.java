// Stand-in for CameraX's pending snapshot request (renamed).
package gl;

import futures.FutureCompleter;

public class SnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final FutureCompleter completer;

    public SnapshotRequest(int jpegQuality, int rotationDegrees, FutureCompleter completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
