// Stand-in for Kotlin's collectionSizeOrDefault (renamed).
package ld;

import java.util.Collection;

public final class m_2 {
    public static int Y(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
