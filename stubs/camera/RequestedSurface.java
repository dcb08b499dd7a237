// Stand-in for CameraX's SurfaceRequest (renamed); the camera pipeline is not rebuilt, so a provided surface is kept and nothing draws into it.
package camera;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import futures.CompleterFuture;
import futures.FutureCompleter;
import util.ValueConsumer;

public class RequestedSurface {
    public Size resolution;
    public ColorRange colorRange;
    public Surface surface;
    public TransformListener transformListener;
    public boolean primary;
    public Range frameRate;
    public final FutureCompleter surfaceCompleter = new FutureCompleter();

    {
        surfaceCompleter.future = new CompleterFuture(surfaceCompleter);
    }

    /**
     * surfaceCompleter stays pending and the listener is never called; CameraX completes it and
     * later reports a Result.
     */
    public void provideSurface(Surface surface, Executor executor, ValueConsumer resultListener) {
        this.surface = surface;
    }

    public void setTransformationInfoListener(Executor executor, TransformListener listener) {
        transformListener = listener;
    }
}
