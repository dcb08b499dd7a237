// Stand-in for Media3's image decoder source; the transcoding engine is not rebuilt.
package app.media2;

public interface FrameSource {
}
