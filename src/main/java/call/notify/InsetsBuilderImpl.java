/*
 * Builds WindowInsetsHolder values through a platform WindowInsets.Builder. System-window and
 * stable insets are converted with toInsets() and forwarded to that builder.
 */
package call.notify;

import android.view.WindowInsets;

import app.compat.InsetsCompat;

public class InsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl() {
        builder = InsetsBuilders.newBuilder();
    }

    public InsetsBuilderImpl(WindowInsetsHolder insets) {
        super(insets);

        final WindowInsets platformInsets = insets.toPlatform();
        // Seeds the builder from the given insets when they convert to platform form. Otherwise it
        // starts empty, like the no-argument constructor.
        builder = platformInsets != null ? InsetsBuilders.builderFrom(platformInsets)
                : InsetsBuilders.newBuilder();
    }

    @Override
    public void setSystemWindowInsets(InsetsCompat insets) {
        builder.setSystemWindowInsets(insets.toInsets());
    }

    @Override
    public void setStableInsets(InsetsCompat insets) {
        builder.setStableInsets(insets.toInsets());
    }

    @Override
    public WindowInsetsHolder build() {
        // applyPendingInsets runs before builder.build(), so anything it sets on the builder is
        // included in the result.
        applyPendingInsets();
        WindowInsetsHolder windowInsets =
                WindowInsetsHolder.fromPlatform(builder.build(), null);
        InsetsHolderImpl impl = windowInsets.impl;
        // The result has no root insets and no root view, and it takes the base class's two type
        // masks as its overridden masks.
        impl.setRootInsets(null);
        impl.setRootViewInsets(null);
        impl.setOverriddenInsets(mInsetsTypeMask);
        impl.setOverriddenVisibleInsets(mVisibleInsetsTypeMask);
        return windowInsets;
    }
}
