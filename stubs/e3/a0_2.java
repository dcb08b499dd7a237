// Stand-in for Media3's ClippingProperties (renamed).
package e3;

public final class a0_2 extends z_2 {
    public a0_2(y_2 builder) {
        super(builder);
    }
}
