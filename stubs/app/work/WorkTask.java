// Stand-in for a CameraX observer notification (merged lambda); the camera engine is not rebuilt.
package app.work;

import app.capture.EncoderState;
import app.surface.StateObserver;

public final class WorkTask implements Runnable {
    public WorkTask(int kind, StateObserver observer, EncoderState state) {
    }

    /**
     * Runs nothing, so the observer never receives the state, unlike the CameraX notification,
     * which hands the state to the observer.
     */
    @Override
    public void run() {
    }
}
