// Stand-in for CameraX's SurfaceOutput (renamed).
package gl;

import android.view.Surface;

import java.util.concurrent.Executor;

import util.ValueConsumer;

public interface OutputSurface {
    Surface getSurface(Executor executor, ValueConsumer closeListener);

    void close();
}
