// Stand-in for CameraX's DualSurfaceProcessor (renamed); frames are not drawn.
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

import executors.SerialExecutor;

public class MergingSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public GlRenderer renderer;
    public final SerialExecutor glExecutor = new SerialExecutor();
    public final Handler glHandler = new Handler(Looper.getMainLooper());
    public final LinkedHashMap outputSurfaces = new LinkedHashMap();
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public int pendingInputs;
    public boolean released;

    // Runs the task on the GL executor, or the fallback once released (TaskRunnable id 1).
    public void runSafely(Runnable task, Runnable onReleased) {
        glExecutor.execute(new TaskRunnable(this, onReleased, task, 1));
    }

    public void releaseIfDone() {
        // Only empties the output map; CameraX also releases the GL renderer and stops the GL
        // thread at this point.
        if (released && pendingInputs == 0) {
            outputSurfaces.clear();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {}
}
