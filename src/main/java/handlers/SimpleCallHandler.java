/*
 * Answers every call on its channels with notImplemented. The kind passed to the constructor is
 * neither stored nor read, so one class serves both channels with no state.
 */
package handlers;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler of the media (kind 26) and keyboard (kind 25) channels. No code of the app implies a
 * method for either, so every call is answered notImplemented.
 */
public final class SimpleCallHandler implements MethodChannel.MethodCallHandler {
    public SimpleCallHandler(int kind) {
    }

    @Override public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
