// Stand-in for a merged constant (renamed).
package f1;

public final class h_2 {
    public static Object b;
}
