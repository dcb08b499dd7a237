package shortcuts;

import android.content.Context;

/**
 * Handler of the shortcuts channel (kind 18). No code of the app implies a method for it, so every
 * call is answered notImplemented.
 */
public final class ShortcutsHandler implements tc.p_2 {
    public ShortcutsHandler(Context context, int kind, boolean flag) {
    }

    @Override public final void onMethodCall(tc.o_2 call, tc.q_2 result) {
        result.notImplemented();
    }
}
