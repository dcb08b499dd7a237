// Stand-in for the Flutter engine (a host program not rebuilt): plugins and the platform side of the messenger; dart is the Dart side.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterEngine implements BinaryMessenger {
    public final FlutterPlugin.FlutterPluginBinding binding;
    public final Map<String, BasicMessageChannel.MessageHandler> handlers = new ConcurrentHashMap<>();
    public final List<FlutterPlugin> plugins = new ArrayList<>();
    public volatile BinaryMessenger dart;

    public FlutterEngine(Context context) {
        binding = new FlutterPlugin.FlutterPluginBinding(context, this);
    }

    public void add(FlutterPlugin plugin) {
        // A second plugin of the same class is attached again here, whereas Flutter's engine logs
        // a warning and skips it.
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void destroy() {
        for (FlutterPlugin plugin : plugins) plugin.onDetachedFromEngine(binding);
        plugins.clear();
    }

    // A message from Dart: the handler set on its channel gets it; with none, or when it throws, the reply is null.
    public void handle(String channel, Object message, BasicMessageChannel.Reply reply) {
        BasicMessageChannel.MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (RuntimeException e) {
            Log.e("FlutterEngine", "Uncaught exception in message handler of " + channel, e);
            reply.reply(null);
        }
    }

    @Override
    public void send(String channel, Object message, BasicMessageChannel.Reply reply) {
        BinaryMessenger to = dart;
        if (to != null) to.send(channel, message, reply);
        else if (reply != null) reply.reply(null);
    }

    @Override
    public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }
}
