// Stand-in for Flutter's EventChannel (renamed): Dart's listen/cancel reach the stream handler; its sink sends each event to Dart as [event].
package tc;

import java.util.Arrays;

public final class j_2 {
    public final f_2 messenger;
    public final String name;

    public j_2(f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void a(channel.StreamListener handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            o_2 call = (o_2) message;
            if ("listen".equals(call.a)) handler.onListen(call.b, event -> messenger.send(name, Arrays.asList(event), null));
            else handler.onCancel(call.b);
            new sc.l_2(reply).success(null);
        });
    }
}
