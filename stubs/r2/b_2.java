// Stand-in for DataStore's MutablePreferences (renamed).
package r2;

import java.util.Map;

public interface b_2 {
    Map a();

    void d(d_2 key);

    void e(d_2 key, Object value);
}
