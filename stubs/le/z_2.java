// Stand-in for kotlinx.coroutines' read-only SharedFlow view (renamed).
package le;

public final class z_2 {
    public final e0_2 flow;

    public z_2(e0_2 flow) {
        this.flow = flow;
    }
}
