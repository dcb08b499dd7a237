// Stand-in for the Flutter engine (a host program not rebuilt): plugins and the platform side of the messenger; dart is the Dart side.
package embedding;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlutterEngine implements tc.f_2 {
    public final pc.b_2 binding;
    public final Map<String, tc.b_2> handlers = new ConcurrentHashMap<>();
    public final List<pc.c_2> plugins = new ArrayList<>();
    public volatile tc.f_2 dart;

    public FlutterEngine(Context context) {
        binding = new pc.b_2(context, this);
    }

    public void add(pc.c_2 plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void destroy() {
        for (pc.c_2 plugin : plugins) plugin.onDetachedFromEngine(binding);
        plugins.clear();
    }

    // A message from Dart: the handler set on its channel gets it; with none, or when it throws, the reply is null.
    public void handle(String channel, Object message, o0.j_2 reply) {
        tc.b_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.j(null);
            return;
        }
        try {
            handler.f(message, reply);
        } catch (RuntimeException e) {
            Log.e("FlutterEngine", "Uncaught exception in message handler of " + channel, e);
            reply.j(null);
        }
    }

    @Override
    public void send(String channel, Object message, o0.j_2 reply) {
        tc.f_2 to = dart;
        if (to != null) to.send(channel, message, reply);
        else if (reply != null) reply.j(null);
    }

    @Override
    public void setMessageHandler(String channel, tc.b_2 handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }
}
