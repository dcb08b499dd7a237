// Stand-in for CameraX camera2-pipe-integration's use-case manager; the camera pipeline is not rebuilt.
package control;

import android.content.Context;
import app.callbacks.CallbackAdapter;
import camera.PipeHandle;
import capture.CaptureRequestHandler;
import inject.ComponentHolder;
import integration.CameraStateAdapter;
import integration.SessionConfigAdapter;
import integration.UseCaseTracker;
import java.util.Set;
import provider.ObjectPool;
import surface.SurfaceConfig;
import usecase.SessionProcessorHolder;

/**
 * Ignores every constructor argument and holds no state, unlike CameraX's use-case manager, which
 * keeps its dependencies.
 */
public final class ExposureBinding {
    public ExposureBinding(PipeHandle pipeHandle, CameraStateAdapter stateAdapter, CallbackAdapter callback,
            SessionConfigAdapter sessionConfig, FocusControl focusControl, Set controls,
            CaptureRequestHandler requestHandler, UseCaseTracker tracker, ComponentHolder componentHolder,
            ObjectPool zoomBindingSource, ObjectPool surfaceRegistrySource, SessionProcessorHolder processorHolder,
            CameraHandle cameraHandle, SurfaceConfig surfaceConfig, CaptureRunner captureRunner, Context context,
            ContextStore contextStore) {
    }
}
