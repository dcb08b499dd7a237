// Stand-in for a channel handler of the merged library code.
package app.channel;

public interface ChannelHandler {
}
