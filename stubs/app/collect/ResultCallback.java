// Stand-in for Guava's Lists.transform (renamed).
package app.collect;

import java.util.ArrayList;
import java.util.List;

import app.function.MapFunction;

public final class ResultCallback {
    /**
     * Builds an eager copy with apply called once per item now, so later changes to items are not
     * seen; Guava returns a lazy live view.
     */
    public static List transform(List items, MapFunction function) {
        ArrayList out = new ArrayList(items.size());
        for (Object item : items) {
            out.add(function.apply(item));
        }
        return out;
    }
}
