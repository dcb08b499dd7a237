// Stand-in for Guava's RegularImmutableList (renamed).
package z9;

public final class j1_2 extends n0_2 {
    public static final j1_2 v = new j1_2(new Object[0]);

    public j1_2(Object[] e) {
        super(e);
    }
}
