// Stand-in for Media3's VideoCompositorSettings (renamed).
package e3;

public final class j1_2 {
    public static final j1_2 d = new j1_2();
}
