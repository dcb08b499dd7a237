// Stand-in for a CameraX surface output (renamed).
package app.surface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SurfaceOutputBase {
    public final Config config = new Config();
    public final Collection pendingUpdates = new HashSet();

    public static final class Config {
        public final ArrayList listeners = new ArrayList();
    }
}
