// Stand-in for Media3's TransformerInternal (renamed): ten timed steps on the transformer's looper, the last copies input to output.
package app.media2;

import android.os.Handler;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class p1_2 implements Runnable {
    public final l1_2 transformer;
    public final String input;
    public final String output;
    public final Handler handler;
    public int progress;

    public p1_2(l1_2 transformer, String input, String output) {
        this.transformer = transformer;
        this.input = input;
        this.output = output;
        handler = new Handler(transformer.l);
        handler.postDelayed(this, 100);
    }

    @Override
    public void run() {
        if (progress < 90) {
            progress += 10;
            handler.postDelayed(this, 100);
            return;
        }
        transformer.s = null;
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            com.bumptech.glide.d_2.h(in, out, 8192);
        } catch (IOException e) {
            for (Object l : transformer.q.l) {
                ((l1_2.Listener) l).onError(e);
            }
            return;
        }
        for (Object l : transformer.q.l) {
            ((l1_2.Listener) l).onCompleted();
        }
    }

    public void a() {
        handler.removeCallbacks(this);
    }
}
