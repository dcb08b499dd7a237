package a8;

import app.call.XrayBridge;

/** Id 18: whether an Xray invoke method can be found. */
public final class a_2 implements yd.a_2 {
    public a_2(int id) {
    }

    @Override
    public Object a() {
        return XrayBridge.findInvokeMethod() != null;
    }
}
