// Stand-in for Media3's ScaleAndRotateTransformation effect (renamed); no frame is processed.
package l3;

public final class e1_2 {
    public e1_2(float scaleX, float rotation) {
    }
}
