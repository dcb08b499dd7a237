// Stand-in for a library worker that runs tasks under a shared lock (renamed).
package worker;

public class BackgroundHandler {
    public Guard guard;
    public SharedState state;

    public interface Guard {
        void verify();
    }
}
