// Stand-in for Flutter's MethodChannel (renamed): calls to its name go to the handler, a() calls Dart.
package tc;

public class r_2 {
    public final f_2 messenger;
    public final String name;

    public r_2(f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(p_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            sc.l_2 result = new sc.l_2(reply);
            try {
                handler.onMethodCall((o_2) message, result);
            } catch (Exception e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void a(String method, Object arguments, q_2 result) {
        messenger.send(name, new o_2(method, arguments),
            result == null ? null : new o0.j_2(envelope -> sc.l_2.deliver(envelope, result)));
    }
}
