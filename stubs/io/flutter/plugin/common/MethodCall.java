// Stand-in for Flutter's MethodCall: method name, arguments and one argument by key.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public final Object argument(String key) {
        // Only Map arguments are read here; Flutter's MethodCall also reads a JSONObject.
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
