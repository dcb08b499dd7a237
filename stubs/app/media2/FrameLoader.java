// Stand-in for Media3's ImageAssetLoader; the transcoding engine is not rebuilt.
package app.media2;

public final class FrameLoader implements Loader {
    public FrameLoader(FrameSource source, Object settings) {
    }
}
