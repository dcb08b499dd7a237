// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity.
package immutable;

public final class Capacity {
    public static int expand(int oldCapacity, int minCapacity) {
        // Unlike Guava, a negative minCapacity isn't rejected.
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
