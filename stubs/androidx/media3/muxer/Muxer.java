// Stand-in for Media3's Muxer.Factory.
package androidx.media3.muxer;

public final class Muxer {
    public interface Factory {
        collect.ImmutableArrayList a(int trackType);
    }
}
