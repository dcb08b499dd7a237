// Stand-in for Media3's Effects (renamed).
package v5;

public final class e0_2 {
    public static final e0_2 c = new e0_2(collect.ImmutableArrayList.EMPTY, collect.ImmutableArrayList.EMPTY);
    public final Iterable a;
    public final Iterable b;

    public e0_2(Iterable audioProcessors, Iterable videoEffects) {
        a = audioProcessors;
        b = videoEffects;
    }
}
