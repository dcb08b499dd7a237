/*
 * Carries one installer outcome to Dart. run invokes "status" with a map of session, code, status
 * and message, and asks for no reply. It calls the channel directly, so it must run on the main
 * thread, which Flutter requires for channel calls.
 */
package app.call;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Tells the update channel how an installer session went: asked, installed, aborted or failed. */
public final class StatusRunnable implements Runnable {
    public final MethodChannel channel;
    public final int session;
    public final String code;
    public final int status;
    public final String message;

    public StatusRunnable(MethodChannel channel, int session, String code, int status, String message) {
        this.channel = channel;
        this.session = session;
        this.code = code;
        this.status = status;
        this.message = message;
    }

    @Override
    public void run() {
        channel.invokeMethod("status", MapsKt.mapOf(new Pair[]{new Pair("session", session), new Pair("code", code),
                new Pair("status", status), new Pair("message", message)}), null);
    }
}
