// Stand-in for Guava's Function (renamed).
package y9;

public interface d_2 {
    Object apply_2(Object input);
}
