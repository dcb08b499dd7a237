// Stand-in for Kotlin's Triple (renamed): holds three values.
package kd;

public final class j_2 {
    public final Object r;
    public final Object s;
    public final Object t;

    public j_2(Object first, Object second, Object third) {
        this.r = first;
        this.s = second;
        this.t = third;
    }
}
