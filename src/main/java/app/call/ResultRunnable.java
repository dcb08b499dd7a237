/*
 * Sends the shared-file map to Dart on whatever thread runs it, or parks it in ShareBridge when no
 * channel is set.
 */
package app.call;

import io.flutter.plugin.common.MethodChannel;
import java.util.Map;

/** Delivers the shared files on the main thread. */
public final class ResultRunnable implements Runnable {
    public final Map shared;

    // kind is the merged runnable's id; 0 (shared files) is the only one.
    public ResultRunnable(int kind, Map shared) {
        this.shared = shared;
    }

    @Override public final void run() {
        MethodChannel channel = ShareBridge.channel;
        // A new pending map replaces any earlier one, so only the latest share waits.
        if (channel != null) channel.invokeMethod("shared", shared, null);
        else ShareBridge.pending = shared;
    }
}
