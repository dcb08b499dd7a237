// Stand-in for the Flutter engine's method-call reply (renamed), with Flutter's envelopes: [result], [code, message, details], or null.
package sc;

import java.util.Arrays;

public final class l_2 implements tc.q_2 {
    public final o0.j_2 reply;

    public l_2(o0.j_2 reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        reply.j(Arrays.asList(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.j(Arrays.asList(code, message, details));
    }

    @Override
    public void notImplemented() {
        reply.j(null);
    }

    public static void deliver(Object envelope, tc.q_2 result) {
        var list = (java.util.List) envelope;
        if (list == null) result.notImplemented();
        else if (list.size() == 1) result.success(list.get(0));
        else result.error((String) list.get(0), (String) list.get(1), list.get(2));
    }
}
