// Stand-in for kotlinx.coroutines' read-only StateFlow view (renamed).
package le;

public final class a0_2 {
    public final o0_2 flow;

    public a0_2(o0_2 flow) {
        this.flow = flow;
    }
}
