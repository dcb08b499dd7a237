// Stand-in for an R8 outline (renamed): concatenates its four parts.
package u;

public final class c0_2 {
    public static String d(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
