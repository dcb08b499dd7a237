// Sends a compress job's progress to Dart every 200 ms while the job is tracked.
package app.call;

import android.os.Handler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;


/**
 * Each run reschedules itself on the same handler, so every started instance forms its own 200 ms
 * loop.
 */
public final class CompressProgressPoller implements Runnable {
    public final String id;
    public final Transformer transformer;
    public final ProgressHolder progress;
    public final MethodChannel channel;
    public final Handler handler;

    public CompressProgressPoller(String id, Transformer transformer, ProgressHolder progress, MethodChannel channel, Handler handler) {
        this.id = id;
        this.transformer = transformer;
        this.progress = progress;
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!MediaTranscoder.cache.containsKey(id)) {
            return;
        }
        // Progress is sent only when getProgress answers 2. Any other answer skips the send but
        // still reschedules.
        if (transformer.getProgress(progress) == 2) {
            HashMap args = new HashMap();
            args.put("id", id);
            args.put("progress", progress.progress);
            channel.invokeMethod("progress", args, null);
        }
        // The loop ends only when the id is no longer in MediaTranscoder.cache; until then it
        // keeps posting.
        handler.postDelayed(this, 200L);
    }
}
