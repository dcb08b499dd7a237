// Stand-in for a merged comparator (renamed): orders pairs by their first value.
package eb;

import java.util.Comparator;

public final class l_2 implements Comparator {
    public l_2(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) ((kd.e_2) a).r).compareTo(((kd.e_2) b).r);
    }
}
