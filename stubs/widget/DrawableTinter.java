// Stand-in for AppCompat's ResourceManagerInternal.tintDrawable; the tint info carries no tint here.
package widget;

import android.graphics.drawable.Drawable;

public final class DrawableTinter {
    public static void tintDrawable(Drawable drawable, MuxerWrapper tint, int[] state) {
    }
}
