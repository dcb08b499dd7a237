// Stand-in for AndroidX WindowInsetsCompat.Impl (renamed): holds the root and overridden insets.
package call.notify;

import app.compat.InsetsCompat;

public final class InsetsHolderImpl {
    public WindowInsetsHolder rootInsets;
    public InsetsCompat rootViewInsets;
    public InsetsCompat[] overriddenInsets;
    public InsetsCompat[] overriddenVisibleInsets;

    public void setRootInsets(WindowInsetsHolder insets) {
        rootInsets = insets;
    }

    public void setRootViewInsets(InsetsCompat insets) {
        rootViewInsets = insets;
    }

    public void setOverriddenInsets(InsetsCompat[] insets) {
        overriddenInsets = insets;
    }

    public void setOverriddenVisibleInsets(InsetsCompat[] insets) {
        overriddenVisibleInsets = insets;
    }
}
