// Stand-in for Media3's video frame processing wrapper; no frame is processed.
package app.media2;

import android.content.Context;

import java.util.List;

public final class FrameInput {
    public media.FrameGraph graph;
    public Object frameInfo;
    public boolean passthrough;
    public final Tracker tracker = new Tracker();
    public final Object lock = new Object();
    public int pendingInputCount;

    public static final class Tracker {
        public long lastTimeUs = -9223372036854775807L;
    }

    public FrameInput(VideoRenderer owner, Context context, media.FrameProcessorFactory factory, media.ColorSpec color,
            media.ExecutorHolder executor, media.FrameEffects effects, List list, debug.PreviewProvider preview,
            long offsetUs, int inputs, boolean single) {
    }

    public void maybeSignalEnd() {
    }
}
