// Stand-in for Media3's EditedMediaItemSequence (renamed).
package v5;

public final class a0_2 {
    public final z9.n0_2 a;
    public final z9.s0_2 b;
    public boolean c;
    public boolean d;

    public a0_2(o0.j_2 builder) {
        a = ((z9.l0_2) builder.s).g();
        b = (z9.s0_2) builder.t;
    }
}
