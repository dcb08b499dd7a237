package a8;

import app.call.XrayBridge;

import kotlin.jvm.functions.Function0;

/** Id 18: whether an Xray invoke method can be found. */
public final class a_2 implements Function0 {
    public a_2(int id) {
    }

    @Override
    public Object invoke() {
        return XrayBridge.findInvokeMethod() != null;
    }
}
