// Stand-in for Media3's LiveConfiguration (renamed).
package e3;

public final class c0_2 {
    public c0_2(b0_2 builder) {
    }
}
