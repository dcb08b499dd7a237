// Stand-in for Gson's ObjectConstructor (renamed).
package eb;

public interface q_2 {
    Object g();
}
