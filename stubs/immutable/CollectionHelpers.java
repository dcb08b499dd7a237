// Stand-in for Guava's CollectPreconditions (checkEntryNotNull, checkNonNegative) and Iterables.getLast.
package immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionHelpers {
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static Object getLast(Iterable iterable) {
        Object last = null;
        for (Iterator it = iterable.iterator(); it.hasNext(); ) {
            last = it.next();
        }
        // Also throws when the last element is null, where Guava returns that null.
        if (last == null) {
            throw new NoSuchElementException();
        }
        return last;
    }
}
