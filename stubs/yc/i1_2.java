// Stand-in for the camera plugin's callback result (renamed): whether it failed, and why.
package yc;

public final class i1_2 {
    public final Throwable c;
    public final boolean d;

    public i1_2(Throwable error) {
        this.c = error;
        this.d = error != null;
    }
}
