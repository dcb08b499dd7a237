// Stand-in for AndroidX core's ResourcesCompat.FontCallback (renamed).
package font;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
