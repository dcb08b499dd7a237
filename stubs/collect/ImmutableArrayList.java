// Stand-in for Guava's RegularImmutableList (renamed).
package collect;

public class ImmutableArrayList extends ImmutableList {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    public final int size;
    private final Object[] items;

    public ImmutableArrayList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
