// Stand-in for Media3's TransformerInternal: ten timed steps on the transformer's looper, the last copies input to output.
package androidx.media3.transformer;

import android.os.Handler;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class TransformerInternal implements Runnable {
    public final Transformer transformer;
    public final String input;
    public final String output;
    public final Handler handler;
    public int progress;

    public TransformerInternal(Transformer transformer, String input, String output) {
        this.transformer = transformer;
        this.input = input;
        this.output = output;
        handler = new Handler(transformer.l);
        handler.postDelayed(this, 100);
    }

    @Override
    public void run() {
        // Progress climbs by 10 on each 100 ms tick and stops at 90; the tenth tick, about one
        // second after construction, copies the file instead of transcoding it.
        if (progress < 90) {
            progress += 10;
            handler.postDelayed(this, 100);
            return;
        }
        transformer.s = null;
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (IOException e) {
            for (Object l : transformer.q.l) {
                ((Transformer.Listener) l).onError(e);
            }
            return;
        }
        for (Object l : transformer.q.l) {
            ((Transformer.Listener) l).onCompleted();
        }
    }

    public void a() {
        handler.removeCallbacks(this);
    }
}
