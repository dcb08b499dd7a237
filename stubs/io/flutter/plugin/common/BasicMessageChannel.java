// Stand-in for Flutter's BasicMessageChannel: its handler and reply types; messages pass as Java objects.
package io.flutter.plugin.common;

/**
 * No channel methods exist here, unlike Flutter's BasicMessageChannel, which sends and receives
 * messages through a codec.
 */
public final class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
