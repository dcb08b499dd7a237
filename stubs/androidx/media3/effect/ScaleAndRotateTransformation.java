// Stand-in for Media3's ScaleAndRotateTransformation effect; no frame is processed.
package androidx.media3.effect;

public final class ScaleAndRotateTransformation {
    public ScaleAndRotateTransformation(float scaleX, float rotation) {
    }
}
