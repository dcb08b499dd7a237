// Stand-in for Media3's Extractor (renamed).
package k4;

public interface o_2 {
}
