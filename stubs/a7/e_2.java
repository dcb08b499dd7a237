// Stand-in for Media3's Clock (renamed).
package a7;

public interface e_2 {
}
