// Stand-in for Media3's DefaultEncoderFactory.Builder (renamed).
package f0;

import android.content.Context;

import androidx.media3.transformer.VideoEncoderSettings;

public final class o_2 {
    public VideoEncoderSettings v;
    public boolean s;

    public o_2(Context context) {
    }
}
