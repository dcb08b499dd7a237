// Stand-in for Media3's Presentation effect (renamed); no frame is processed.
package l3;

public final class c1_2 {
    public static c1_2 g(int width, int height, int layout) {
        return new c1_2();
    }
}
