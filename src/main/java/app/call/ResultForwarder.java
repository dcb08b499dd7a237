/*
 * Function1 adapter that completes a Flutter MethodChannel.Result: mode 0 passes the argument to
 * success as a Map, and any other mode as a Boolean. A wrong argument type for the mode fails with
 * ClassCastException before success is called; it returns Unit.
 */
package app.call;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements Function1 {
    public final int mode;
    public final MethodChannel.Result callback;

    public ResultForwarder(MethodChannel.Result callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                Map it = (Map) arg;
                callback.success(it);
                break;
            default:
                Boolean bool = (Boolean) arg;
                this.callback.success(bool);
                break;
        }
        return Unit.INSTANCE;
    }
}
