// Stand-in for Media3's speed provider.
package androidx.media3.common.audio;

public final class SpeedProvider {
    public static final SpeedProvider a = new SpeedProvider();
}
