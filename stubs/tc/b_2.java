// Stand-in for Flutter's BasicMessageChannel.MessageHandler (renamed).
package tc;

public interface b_2 {
    void f(Object message, o0.j_2 reply);
}
