// Stand-in for Kotlin's Pair (renamed): holds two values.
package kd;

public final class e_2<A, B> {
    public final A r;
    public final B s;

    public e_2(A first, B second) {
        this.r = first;
        this.s = second;
    }
}
