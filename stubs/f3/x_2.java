// Stand-in for Media3's speed provider (renamed).
package f3;

public final class x_2 {
    public static final x_2 a = new x_2();
}
