// Stand-in for a merged function object (renamed).
package n1;

public final class v_2 {
    public v_2(int kind, Object target) {
    }
}
