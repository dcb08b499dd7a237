// Stand-in for a camera plugin's surface handle (renamed), whose entry posts to a handler.
package plugin;

import android.os.Handler;

public class SurfaceHandle {
    public Entry entry;

    public static class Entry {
        public Handler dispatcher;
    }
}
