// Stand-in for Media3 Transformer's FallbackListener; the transcoding engine is not rebuilt.
package androidx.media3.transformer;

public interface FallbackListener {
}
