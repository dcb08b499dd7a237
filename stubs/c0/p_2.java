// Stand-in for Media3's ProgressHolder (renamed).
package c0;

public final class p_2 {
    public int a;

    public p_2(int progress, int unused) {
        a = progress;
    }
}
