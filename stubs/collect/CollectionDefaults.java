// Stand-in for Guava's collection builder defaults (renamed).
package collect;

public final class CollectionDefaults {
    public static final int INITIAL_CAPACITY = 4;
}
