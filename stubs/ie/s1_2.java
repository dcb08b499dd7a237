// Stand-in for kotlinx.coroutines' job implementation (renamed): it records that it was cancelled.
package ie;

import java.util.concurrent.CancellationException;

public class s1_2 implements coroutines.TaskDispatcher {
    public volatile boolean cancelled;

    public void b(CancellationException cause) {
        cancelled = true;
    }
}
