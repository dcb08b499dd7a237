// Stand-in for AndroidX WindowInsetsCompat (renamed).
package call.notify;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHolder {
    public final InsetsHolderImpl impl = new InsetsHolderImpl();
    private final WindowInsets insets;

    private WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * The view is ignored here; AndroidX copies root insets from the view when it is attached.
     */
    public static WindowInsetsHolder fromPlatform(WindowInsets insets, View view) {
        return new WindowInsetsHolder(insets);
    }

    public WindowInsets toPlatform() {
        return insets;
    }
}
