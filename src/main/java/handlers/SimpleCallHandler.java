package handlers;

/**
 * Handler of the media (kind 26) and keyboard (kind 25) channels. No code of the app implies a
 * method for either, so every call is answered notImplemented.
 */
public final class SimpleCallHandler implements tc.p_2 {
    public SimpleCallHandler(int kind) {
    }

    @Override public final void onMethodCall(tc.o_2 call, tc.q_2 result) {
        result.notImplemented();
    }
}
