// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity.
package collect;

public final class ListGrowth {
    public static int newCapacity(int old, int needed) {
        if (needed <= old) {
            return old;
        }
        int capacity = old + (old >> 1) + 1;
        if (capacity < needed) {
            capacity = Integer.highestOneBit(needed - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
