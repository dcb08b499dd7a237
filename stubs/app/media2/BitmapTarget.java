// Stand-in for an image-loading target (renamed).
package app.media2;

import android.graphics.Bitmap;

public interface BitmapTarget {
    void setBitmap(Bitmap bitmap);
}
