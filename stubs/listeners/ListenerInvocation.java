// Stand-in for Media3's ListenerSet.Event (renamed).
package listeners;

public interface ListenerInvocation {
    void bindPayload(Object listener);
}
