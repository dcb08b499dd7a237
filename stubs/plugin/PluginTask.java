// Stand-in for a camera plugin's error report to Dart (renamed); no camera channel exists here.
package plugin;

public final class PluginTask implements Runnable {
    public PluginTask(int kind, SurfaceHandle handle, String message) {}

    @Override
    public void run() {}
}
