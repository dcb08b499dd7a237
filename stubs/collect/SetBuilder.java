// Stand-in for Dagger's SetBuilder.
package collect;

import java.util.ArrayList;

public final class SetBuilder {
    public final ArrayList items;

    public SetBuilder(int expectedSize) {
        items = new ArrayList(expectedSize);
    }

    /**
     * Takes null without a check, unlike Dagger's SetBuilder, which rejects a null contribution
     * with NullPointerException.
     */
    public void add(Object item) {
        items.add(item);
    }
}
