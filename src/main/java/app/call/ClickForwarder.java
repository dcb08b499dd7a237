package app.call;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final yd.a_2 action;

    public ClickForwarder(yd.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.a();
    }
}
