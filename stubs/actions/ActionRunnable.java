// Stand-in for CameraX's surface-closing task; the camera pipeline is not rebuilt.
package actions;

public final class ActionRunnable implements Runnable {
    public ActionRunnable(int kind, Object surface) {
    }

    @Override
    public void run() {
    }
}
