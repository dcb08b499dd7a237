/*
 * Answers every call on its channel with notImplemented, so Dart gets an immediate answer rather
 * than none. The context, kind and flag given to the constructor are neither stored nor used.
 */
package shortcuts;

import android.content.Context;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler of the shortcuts channel (kind 18). No code of the app implies a method for it, so every
 * call is answered notImplemented.
 */
public final class ShortcutsHandler implements MethodChannel.MethodCallHandler {
    public ShortcutsHandler(Context context, int kind, boolean flag) {
    }

    @Override public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
