// Stand-in for CameraX's DefaultSurfaceProcessor (renamed); frames are not drawn.
package gl;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.TaskRunnable;
import executors.SerialExecutor;

public class GlSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer = new GlRenderer();
    /**
     * Runs tasks on the calling thread, whereas CameraX's processor has its own GL thread.
     */
    public final SerialExecutor executor = new SerialExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList frameRequests = new ArrayList();
    public final LinkedHashMap outputSurfaces = new LinkedHashMap();
    public final AtomicBoolean releaseRequested = new AtomicBoolean();
    public int inputSurfaceCount;
    public boolean released;

    // Runs the task on the GL executor, or the fallback once released (TaskRunnable's default id).
    public void executeSafely(Runnable task, Runnable onReleased) {
        executor.execute(new TaskRunnable(this, onReleased, task, 29));
    }

    /**
     * Empty, so no frame is drawn; CameraX renders each frame to its outputs.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {}
}
