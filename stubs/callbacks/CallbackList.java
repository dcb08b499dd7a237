// Stand-in for an atomic reference to a callback list (renamed atomicfu).
package callbacks;

public final class CallbackList {
    public volatile Object items;

    public CallbackList(Object items) {
        this.items = items;
    }
}
