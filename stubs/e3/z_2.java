// Stand-in for Media3's ClippingConfiguration (renamed).
package e3;

public class z_2 {
    public final long a;
    public final long b;

    public z_2(y_2 builder) {
        a = builder.a;
        b = builder.b;
    }

    public y_2 a() {
        y_2 builder = new y_2();
        builder.a = a;
        builder.b = b;
        return builder;
    }
}
