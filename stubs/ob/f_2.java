// Stand-in for a library value type (renamed).
package ob;

public interface f_2 {
}
