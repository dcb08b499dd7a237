// Stand-in for a Media3 type (renamed).
package e5;

public interface u_2 {
}
