// Stand-in for Media3's AssetLoader.Listener; the transcoding engine is not rebuilt.
package app.media2;

public interface LoaderListener {
}
