// Stand-in for a merged CameraX/datatransport task; neither engine is rebuilt.
package app.messages;

import futures.FutureCompleter;
import futures.FutureResolver;
import sync.GuardedSection;

public final class MessageTask implements FutureResolver, GuardedSection {
    public MessageTask(Object first, Object second, Object third, int kind) {
    }

    @Override
    public Object startFuture(FutureCompleter completer) {
        return null;
    }

    @Override
    public Object flushEvents() {
        return null;
    }
}
