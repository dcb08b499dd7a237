/*
 * Picks its behaviour by id when run: only id 9 does work, calling PipController.refresh; every
 * other id does nothing.
 */
package core;

/** Argument-less tasks by id: 9 = the host window got focus back, so re-arm picture-in-picture; 10 = nothing. */
public final class ArgumentlessTask implements Runnable {
    public final int id;

    public ArgumentlessTask(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 9) PipController.refresh();
    }
}
