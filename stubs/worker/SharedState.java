// Stand-in for a library worker's shared state (renamed).
package worker;

public class SharedState {
    public final Object lock = new Object();

    public void update() {}
}
