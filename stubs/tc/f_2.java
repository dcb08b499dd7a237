// Stand-in for Flutter's BinaryMessenger (renamed); messages pass as Java objects, with no codec.
package tc;

public interface f_2 {
    void send(String channel, Object message, o0.j_2 reply);

    void setMessageHandler(String channel, b_2 handler);
}
