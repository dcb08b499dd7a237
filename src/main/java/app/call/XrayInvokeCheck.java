/*
 * invoke answers true when XrayBridge.findInvokeMethod returns non-null; the id argument is
 * ignored.
 */
package app.call;

import kotlin.jvm.functions.Function0;

/** Id 18: whether an Xray invoke method can be found. */
public final class XrayInvokeCheck implements Function0 {
    public XrayInvokeCheck(int id) {
    }

    @Override
    public Object invoke() {
        return XrayBridge.findInvokeMethod() != null;
    }
}
