// Stand-in for a plugin's daily-count keys (renamed).
package qa;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class i_2 {
    public static r2.d_2 c;

    public static String b(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }
}
