// Stand-in for Flutter's EventChannel.StreamHandler.
package channel;

public interface StreamListener {
    void onListen(Object arguments, tc.g_2 sink);

    void onCancel(Object arguments);
}
