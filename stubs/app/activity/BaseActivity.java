// Stand-in for AndroidX's ComponentActivity; its lifecycle only keeps the observers added to it.
package app.activity;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    public final List observers = new ArrayList();

    public BaseActivity getLifecycle() {
        return this;
    }

    /**
     * Only stores the observer; AndroidX's Lifecycle would also move the observer up to the
     * current state.
     */
    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
