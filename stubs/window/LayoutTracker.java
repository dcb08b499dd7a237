// Stand-in for AndroidX window's layout tracker (renamed).
package window;

import android.app.Activity;

import state.ContextBuilder;

public abstract class LayoutTracker {
    public ContextBuilder callback;

    public abstract Object computeLayout(Activity activity);
}
