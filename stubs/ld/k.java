// Stand-in for Kotlin's CollectionsKt.sortedWith (renamed).
package ld;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k {
    public static List r0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
