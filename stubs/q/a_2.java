// Stand-in for AndroidX's arch Function (renamed).
package q;

public interface a_2 {
}
