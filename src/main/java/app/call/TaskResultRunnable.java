package app.call;

/** Runs an xray task on the executor, then posts itself to the main thread to answer with its value or error. */
public final class TaskResultRunnable implements Runnable {
    public final yd.a_2 task;
    public final sc.l_2 result;
    public boolean done;
    public Object value;
    public Exception failure;

    public TaskResultRunnable(yd.a_2 task, sc.l_2 result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (!done) {
            try {
                value = task.a();
            } catch (Exception e) {
                failure = e;
            }
            done = true;
            XrayBridge.mainHandler.post(this);
        } else if (failure != null) {
            result.error("xray", failure.toString(), null);
        } else {
            result.success(value);
        }
    }
}
