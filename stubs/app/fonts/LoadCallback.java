// Stand-in for AndroidX emoji2's metadata load callback (merged class).
package app.fonts;

import app.state.CallStateReader;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback {
    public LoadCallback(CallStateReader callback, ThreadPoolExecutor executor) {
    }
}
