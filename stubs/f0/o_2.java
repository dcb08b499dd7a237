// Stand-in for Media3's DefaultEncoderFactory.Builder (renamed).
package f0;

import android.content.Context;

public final class o_2 {
    public app.media2.q1_2 v;
    public boolean s;

    public o_2(Context context) {
    }
}
