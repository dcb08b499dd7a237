// Stand-in for Kotlin's Pair (renamed): holds two values.
package kd;

public final class e_2 {
    public final Object r;
    public final Object s;

    public e_2(Object first, Object second) {
        this.r = first;
        this.s = second;
    }
}
