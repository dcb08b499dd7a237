// Stand-in for a merged comparator (renamed): orders pairs by their first value.
package eb;

import java.util.Comparator;

import kotlin.Pair;

public final class l_2 implements Comparator {
    public l_2(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) ((Pair) a).getFirst()).compareTo(((Pair) b).getFirst());
    }
}
