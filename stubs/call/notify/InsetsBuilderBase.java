// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl (renamed).
package call.notify;

import app.compat.InsetsCompat;

public abstract class InsetsBuilderBase {
    public InsetsCompat[] mInsetsTypeMask;
    public InsetsCompat[] mVisibleInsetsTypeMask;

    public InsetsBuilderBase() {}

    /**
     * The insets are ignored here, unlike AndroidX's BuilderImpl, which keeps them as the base
     * that build works from.
     */
    public InsetsBuilderBase(WindowInsetsHolder insets) {}

    // Insets set per type would go into the builder here; none are kept.
    public void applyPendingInsets() {}

    public abstract void setSystemWindowInsets(InsetsCompat insets);

    public abstract void setStableInsets(InsetsCompat insets);

    public abstract WindowInsetsHolder build();
}
