// Stand-in for Flutter's BinaryMessenger; messages pass as Java objects, with no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message, BasicMessageChannel.Reply reply);

    void setMessageHandler(String channel, BasicMessageChannel.MessageHandler handler);
}
