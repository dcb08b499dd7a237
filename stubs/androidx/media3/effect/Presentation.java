// Stand-in for Media3's Presentation effect; no frame is processed.
package androidx.media3.effect;

public final class Presentation {
    public static Presentation createForWidthAndHeight(int width, int height, int layout) {
        return new Presentation();
    }
}
