// Stand-in for Media3's ExtractorsFactory (renamed).
package k4;

public interface r_2 {
    o_2[] d();
}
