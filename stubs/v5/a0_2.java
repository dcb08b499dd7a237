// Stand-in for Media3's EditedMediaItemSequence (renamed).
package v5;

public final class a0_2 {
    public final collect.ImmutableArrayList a;
    public final z9.s0_2 b;
    public boolean c;
    public boolean d;

    public a0_2(o0.j_2 builder) {
        a = ((collect.ListBuilder) builder.s).build();
        b = (z9.s0_2) builder.t;
    }
}
