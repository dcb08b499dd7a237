// Stand-in for Media3's Transformer (renamed); the engine is not rebuilt: an export copies the input (see p1_2).
package app.media2;

import android.content.Context;
import android.os.Looper;

public final class l1_2 {
    public final long e;
    public final h3.q_2 q;
    public final u5.g_2 k_2;
    public final Looper l;
    public io.flutter.view.t_2 z;
    public v5.l_2 v;
    public v5.l_2 u;
    public String w;
    public sc.c_2 p;
    public p1_2 s;
    public v5.d0_2 y;

    public interface Listener {
        void onCompleted();

        void onError(Exception e);
    }

    public l1_2(Context context, i1_2 request, collect.ImmutableArrayList effects, boolean fallback, long timeoutMs, int maxDelay,
            h3.q_2 listeners, v5.d_2 assetLoader, l3.z_2 frameProcessor, v5.v_2 encoders, v5.w_2 muxers,
            Looper looper, e3.k debug, h3.g0_2 audioMixer, a7.e_2 clock) {
        e = timeoutMs;
        q = listeners;
        k_2 = muxers;
        l = looper;
    }

    public void g(v5.l_2 composition, a1_2 muxer, sc.c_2 listener, long offsetUs) {
        v5.z_2 item = (v5.z_2) ((v5.a0_2) composition.b.get(0)).a.get(0);
        s = new p1_2(this, item.a.b.a.getPath(), muxer.path);
    }

    public int d(c0.p_2 progress) {
        if (s == null) {
            return 0;
        }
        progress.a = s.progress;
        return 2;
    }

    public boolean b() {
        return false;
    }

    public void f() {
    }
}
