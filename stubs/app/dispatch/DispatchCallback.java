// Stand-in for a CameraX future callback (merged class); recording is not rebuilt.
package app.dispatch;

public final class DispatchCallback {
    public DispatchCallback(int kind, Object first, Object second) {
    }
}
