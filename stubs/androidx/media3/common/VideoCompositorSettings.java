// Stand-in for Media3's VideoCompositorSettings.
package androidx.media3.common;

public final class VideoCompositorSettings {
    public static final VideoCompositorSettings DEFAULT = new VideoCompositorSettings();
}
