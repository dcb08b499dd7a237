// Stand-in for Media3's AssetLoader; the transcoding engine is not rebuilt.
package app.media2;

public interface Loader {
}
