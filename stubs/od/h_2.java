// Stand-in for Kotlin's EmptyCoroutineContext (renamed).
package od;

public final class h_2 {
    public static final h_2 r = new h_2();
}
