// Stand-in for Media3's VideoFrameProcessor.Factory.
package androidx.media3.common;

public final class VideoFrameProcessor {
    public interface Factory {
    }
}
