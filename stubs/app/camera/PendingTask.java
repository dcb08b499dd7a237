// Stand-in for a Media3 audio-track release notice (merged lambda); playback is not rebuilt.
package app.camera;

import app.playback.HandlerWrapper;

public final class PendingTask implements Runnable {
    public PendingTask(int kind, HandlerWrapper listener) {
    }

    @Override
    public void run() {
    }
}
