// Stand-in for Media3's Composition and its builder (renamed).
package v5;

import java.util.List;

public final class l_2 {
    public collect.ImmutableList b;
    public e3.j1_2 c;
    public e0_2 d;
    public int f;

    public l_2 a() {
        l_2 copy = new l_2();
        copy.b = b;
        copy.c = c;
        copy.d = d;
        copy.f = f;
        return copy;
    }

    public l_2 b() {
        return a();
    }

    public void c(List sequences) {
        b = collect.ImmutableList.copyOf(sequences);
    }
}
