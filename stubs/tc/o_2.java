// Stand-in for Flutter's MethodCall (renamed): method name, arguments and one argument by key.
package tc;

import java.util.Map;

public final class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    public final Object a(String key) {
        return b == null ? null : ((Map) b).get(key);
    }
}
