// Stand-in for a result listener holder of the merged library code.
package app.surface;

import java.util.List;

public final class ResultHolder {
    public Listener listener;

    public interface Listener {
        void onError(Throwable error);

        void onResult(List results);
    }
}
