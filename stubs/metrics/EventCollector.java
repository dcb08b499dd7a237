// Stand-in for Media3's DefaultAnalyticsCollector (renamed).
package metrics;

import android.util.SparseArray;

public class EventCollector {
    public final SparseArray eventTimes = new SparseArray();
}
