// Stand-in for Media3's ClippingConfiguration.Builder (renamed).
package e3;

public final class y_2 {
    public long a;
    public long b = Long.MIN_VALUE;
}
