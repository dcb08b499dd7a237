// Reads a video's metadata (kind 0) or a JPEG of its first frame (kind 1) off the main thread; failures answer null.
package app.call;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

/**
 * The result is always a success, never an error; a thrown exception becomes null.
 */
public final class VideoProbeTask implements Runnable {
    public final String path;
    public final MethodChannel.Result result;
    public final int kind;

    public VideoProbeTask(String path, MethodChannel.Result result, int kind) {
        this.path = path;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            // Any kind other than 0 produces the still.
            value = kind == 0 ? MediaTranscoder.readVideoInfo(path) : still();
        } catch (Exception e) {
            value = null;
        }
        Object answer = value;
        // Posted to the main looper because Flutter results must be sent there; answer copies
        // value so the lambda can capture it.
        new Handler(Looper.getMainLooper()).post(() -> result.success(answer));
    }

    private byte[] still() throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // This takes the frame nearest time 0; when none can be decoded the result is null,
            // answered as null.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        } finally {
            // The retriever is released on every path, including a setDataSource failure.
            retriever.release();
        }
    }
}
