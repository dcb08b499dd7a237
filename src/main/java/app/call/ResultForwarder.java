package app.call;

import io.flutter.plugin.common.MethodChannel;

import yd.l_2;

import java.util.Map;

public final class ResultForwarder implements l_2 {
    public final int mode;
    public final MethodChannel.Result callback;

    public ResultForwarder(MethodChannel.Result callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object b(Object arg) {
        // Mode 0 expects a Map and any other mode a Boolean; any other argument type throws
        // ClassCastException.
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
        return kd.l_2.a;
    }
}
