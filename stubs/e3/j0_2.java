// Stand-in for Media3's MediaMetadata (renamed).
package e3;

public final class j0_2 {
    public static final j0_2 B = new j0_2();
}
