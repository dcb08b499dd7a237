// Stand-in for Play services' availability check (renamed); Play services are not on these machines, so it reports them missing.
package e9;

import android.content.Context;

public final class e_2 {
    public static final int a = 0;
    public static final e_2 b = new e_2();

    /** 1: SERVICE_MISSING. */
    public int b(Context context, int minVersion) {
        return 1;
    }
}
