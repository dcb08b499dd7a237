// Stand-in for Media3's EditedMediaItem (renamed).
package v5;

public final class z_2 {
    public final e3.g0_2 a;
    public final long d;
    public final int e;
    public final e0_2 f;
    public final f3.x_2 g;
    public final boolean h;
    public Object frameSettings;

    public z_2(y_2 b) {
        a = b.a;
        d = b.d;
        e = b.e;
        f = b.f;
        g = b.g;
        h = b.h;
    }

    public y_2 a() {
        y_2 b = new y_2();
        b.a = a;
        b.d = d;
        b.e = e;
        b.f = f;
        b.g = g;
        b.h = h;
        return b;
    }

    public static boolean isStill(Object mediaItem) {
        return false;
    }
}
