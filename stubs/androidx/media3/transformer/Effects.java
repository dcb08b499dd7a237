// Stand-in for Media3's Effects.
package androidx.media3.transformer;

public final class Effects {
    public static final Effects EMPTY = new Effects(collect.ImmutableArrayList.EMPTY, collect.ImmutableArrayList.EMPTY);
    public final Iterable a;
    public final Iterable b;

    /**
     * Unlike Media3, keeps the arguments uncopied.
     */
    public Effects(Iterable audioProcessors, Iterable videoEffects) {
        a = audioProcessors;
        b = videoEffects;
    }
}
