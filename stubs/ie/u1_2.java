// Stand-in for kotlinx.coroutines' child Job (renamed).
package ie;

public final class u1_2 extends s1_2 {
    public final b1_2 parent;

    public u1_2(b1_2 parent) {
        this.parent = parent;
    }
}
