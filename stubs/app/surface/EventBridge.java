// Stand-in for an event bridge of the merged library code.
package app.surface;

import app.channel.ChannelHandler;
import app.text.TextEventHandler;

public interface EventBridge {
    void post(Object selector, TextEventHandler handler);

    void subscribe(Object selector, ChannelHandler handler);
}
