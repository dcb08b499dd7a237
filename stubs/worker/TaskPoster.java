// Stand-in for sqflite's worker that runs database tasks.
package worker;

public interface TaskPoster {
    void postTask(WorkerTask task);
}
