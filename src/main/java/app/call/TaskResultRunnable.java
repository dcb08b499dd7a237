/*
 * Runs in two phases on one object. The first run computes the task and catches any Exception,
 * then posts the same object to the main thread. The second run sees done set and answers with
 * either the error or the value.
 */
package app.call;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function0;

/** Runs an xray task on the executor, then posts itself to the main thread to answer with its value or error. */
public final class TaskResultRunnable implements Runnable {
    public final Function0 task;
    public final MethodChannel.Result result;
    public boolean done;
    public Object value;
    public Exception failure;

    public TaskResultRunnable(Function0 task, MethodChannel.Result result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (!done) {
            try {
                value = task.invoke();
            } catch (Exception e) {
                failure = e;
            }
            done = true;
            // The same object is reposted, so the second run finds done true and answers the
            // result instead of computing again.
            XrayBridge.mainHandler.post(this);
        } else if (failure != null) {
            result.error("xray", failure.toString(), null);
        } else {
            result.success(value);
        }
    }
}
