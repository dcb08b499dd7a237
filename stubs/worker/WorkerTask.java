// Stand-in for sqflite's DatabaseTask.
package worker;

public final class WorkerTask {
    public Runnable runnable;
}
