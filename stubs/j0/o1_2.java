// Stand-in for a merged runnable (renamed): runs the task it is given.
package j0;

public final class o1_2 implements Runnable {
    public final Object task;

    public o1_2(int kind, Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((Runnable) task).run();
    }
}
