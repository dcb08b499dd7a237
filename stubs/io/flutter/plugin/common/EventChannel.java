// Stand-in for Flutter's EventChannel: Dart's listen/cancel reach the stream handler; its sink sends each event to Dart as [event].
package io.flutter.plugin.common;

import java.util.Arrays;

public final class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            // A second listen does not cancel the first here, whereas Flutter calls onCancel on
            // the old stream before onListen.
            if ("listen".equals(call.method)) handler.onListen(call.arguments, event -> messenger.send(name, Arrays.asList(event), null));
            else handler.onCancel(call.arguments);
            new MethodChannel.EnvelopeResult(reply).success(null);
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
