// Stand-in for AndroidX activity's merged lifecycle observer; back handling is not rebuilt.
package app.activity;

public final class LifecycleBinding {
    public LifecycleBinding(int kind, BackDispatcher dispatcher, BaseActivity activity) {
    }
}
