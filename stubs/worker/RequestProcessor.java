// Stand-in for a library request processor (renamed).
package worker;

import java.util.concurrent.atomic.AtomicReference;

import credentials.Authorization;

public abstract class RequestProcessor {
    public final AtomicReference lastResult = new AtomicReference();
    public int mode;

    public abstract Object process(Authorization authorization, int mode, int attempt);
}
