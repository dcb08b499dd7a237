// Stand-in for AndroidX core's IconCompat: wraps a platform Icon.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public final class IconCompat {
    public final Icon icon;

    public IconCompat(Icon icon) {
        this.icon = icon;
    }

    public static IconCompat d(Bitmap bitmap) {
        return new IconCompat(Icon.createWithBitmap(bitmap));
    }
}
