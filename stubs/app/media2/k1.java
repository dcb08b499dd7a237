// Stand-in for Media3's Transformer.Builder (renamed); the transcoding engine is not rebuilt.
package app.media2;

import android.content.Context;
import android.os.Looper;

public final class k1 {
    public final Context a;
    public String b;
    public String c;
    public i1_2 d;
    public collect.ImmutableArrayList e = collect.ImmutableArrayList.EMPTY;
    public boolean f;
    public long g = -9223372036854775807L;
    public int h;
    public h3.q_2 i = new h3.q_2();
    public v5.d_2 j;
    public l3.z_2 k_2;
    public v5.v_2 l;
    public v5.w_2 m = new v5.w_2();
    public Looper n;
    public e3.k o;
    public h3.g0_2 p;
    public a7.e_2 q;

    public k1(Context context) {
        a = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        n = looper != null ? looper : Looper.getMainLooper();
    }
}
