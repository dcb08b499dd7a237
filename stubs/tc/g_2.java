// Stand-in for Flutter's EventChannel.EventSink (renamed).
package tc;

public interface g_2 {
    void success(Object event);
}
