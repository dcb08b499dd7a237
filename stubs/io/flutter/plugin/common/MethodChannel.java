// Stand-in for Flutter's MethodChannel: calls to its name go to the handler, invokeMethod calls Dart.
package io.flutter.plugin.common;

import java.io.IOException;
import java.util.Arrays;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            EnvelopeResult result = new EnvelopeResult(reply);
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (Exception e) {
                // Details stay null here, while Flutter also sends the exception's stack trace
                // back to Dart.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments, Result result) {
        messenger.send(name, new MethodCall(method, arguments),
            result == null ? null : envelope -> EnvelopeResult.deliver(envelope, result));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result) throws IOException;
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    // The engine's reply to a call from Dart, in Flutter's envelopes: [result], [code, message, details], or null.
    static final class EnvelopeResult implements Result {
        final BasicMessageChannel.Reply reply;

        EnvelopeResult(BasicMessageChannel.Reply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.reply(Arrays.asList(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            reply.reply(Arrays.asList(code, message, details));
        }

        @Override
        public void notImplemented() {
            reply.reply(null);
        }

        static void deliver(Object envelope, Result result) {
            var list = (java.util.List) envelope;
            if (list == null) result.notImplemented();
            else if (list.size() == 1) result.success(list.get(0));
            else result.error((String) list.get(0), (String) list.get(1), list.get(2));
        }
    }
}
