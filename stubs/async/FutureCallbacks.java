// Stand-in for the Kotlin coroutines helper that resumes a continuation from a future (renamed).
package async;

import coroutines.ResultCallback;
import outcome.Outcome;

public final class FutureCallbacks {
    public static void complete(Outcome outcome, ResultCallback callback) {
        callback.resumeWith(outcome);
    }

    public static void fail(Exception exception, ResultCallback callback) {
        callback.resumeWith(exception);
    }
}
