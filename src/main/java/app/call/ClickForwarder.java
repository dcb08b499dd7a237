package app.call;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a no-argument function into a view click listener, running it on every click and ignoring
 * which view was clicked.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final Function0 action;

    public ClickForwarder(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
