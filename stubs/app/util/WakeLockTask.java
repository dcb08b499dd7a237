// Stand-in for Media3's WakeLockManager (renamed).
package app.util;

public final class WakeLockTask {
    public app.dispatch.ObjectHolder holder;
}
