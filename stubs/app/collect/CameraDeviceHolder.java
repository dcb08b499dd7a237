// Stand-in for Guava's ImmutableList factory methods (renamed).
package app.collect;

import java.util.Collection;
import java.util.Collections;

import collect.ImmutableList;
import collect.ListBuilder;

public final class CameraDeviceHolder {
    public static ListBuilder builder() {
        return new ListBuilder(4);
    }

    public static ImmutableList of(Object item) {
        return ImmutableList.copyOf(Collections.singletonList(item));
    }

    public static ImmutableList copyOf(Collection items) {
        return ImmutableList.copyOf(items);
    }
}
