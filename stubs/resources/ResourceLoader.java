// Stand-in for AppCompat's AppCompatResources.
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceLoader {
    public static Drawable getDrawable(Context context, int id) {
        // Goes straight to the platform, without AppCompat's vector and tint handling.
        return context.getDrawable(id);
    }
}
