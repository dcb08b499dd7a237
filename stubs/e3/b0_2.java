// Stand-in for Media3's LiveConfiguration.Builder (renamed).
package e3;

public final class b0_2 {
}
