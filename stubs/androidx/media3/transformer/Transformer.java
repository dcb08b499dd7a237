// Stand-in for Media3's Transformer; the engine is not rebuilt: an export copies the input (see TransformerInternal).
package androidx.media3.transformer;

import android.content.Context;
import android.os.Looper;

import app.media2.a1_2;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.Clock;
import androidx.media3.muxer.Muxer;

public final class Transformer {
    public final long e;
    public final h3.q_2 q;
    public final Muxer.Factory k_2;
    public final Looper l;
    public io.flutter.view.t_2 z;
    public Composition v;
    public Composition u;
    public String w;
    public FallbackListener p;
    public TransformerInternal s;
    public EditingMetricsCollector y;

    public interface Listener {
        void onCompleted();

        void onError(Exception e);
    }

    /**
     * Keeps only timeout, listeners, muxer factory and looper; Media3's Transformer also uses the
     * request, effects and encoders.
     */
    public Transformer(Context context, TransformationRequest request, collect.ImmutableArrayList effects, boolean fallback, long timeoutMs, int maxDelay,
            h3.q_2 listeners, v5.d_2 assetLoader, VideoFrameProcessor.Factory frameProcessor, DefaultEncoderFactory encoders, DefaultMuxer.Factory muxers,
            Looper looper, DebugViewProvider debug, h3.g0_2 audioMixer, Clock clock) {
        e = timeoutMs;
        q = listeners;
        k_2 = muxers;
        l = looper;
    }

    public void g(Composition composition, a1_2 muxer, FallbackListener listener, long offsetUs) {
        EditedMediaItem item = (EditedMediaItem) ((EditedMediaItemSequence) composition.b.get(0)).a.get(0);
        s = new TransformerInternal(this, item.a.b.a.getPath(), muxer.path);
    }

    public int getProgress(ProgressHolder progress) {
        if (s == null) {
            return 0;
        }
        progress.progress = s.progress;
        return 2;
    }

    public boolean b() {
        return false;
    }

    public void f() {
    }

    public static final class Builder {
        public final Context a;
        public String b;
        public String c;
        public TransformationRequest d;
        public collect.ImmutableArrayList e = collect.ImmutableArrayList.EMPTY;
        public boolean f;
        public long g = -9223372036854775807L;
        public int h;
        public h3.q_2 i = new h3.q_2();
        public v5.d_2 j;
        public VideoFrameProcessor.Factory k_2;
        public DefaultEncoderFactory l;
        public DefaultMuxer.Factory m = new DefaultMuxer.Factory();
        public Looper n;
        public DebugViewProvider o;
        public h3.g0_2 p;
        public Clock q;

        public Builder(Context context) {
            a = context.getApplicationContext();
            Looper looper = Looper.myLooper();
            n = looper != null ? looper : Looper.getMainLooper();
        }
    }
}
