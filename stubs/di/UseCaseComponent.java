// Stand-in for CameraX camera2-pipe-integration's use-case camera component (Dagger); the camera pipeline is not rebuilt.
package di;

import inject.ComponentHolder;
import lifecycle.LifecycleHolder;
import meta.CameraIdentity;
import provider.ObjectPool;
import streams.OutputSizes;
import workaround.Workarounds;

/**
 * Its outputSizes() and workarounds() return null, whereas the Dagger-built component returns real
 * instances.
 */
public final class UseCaseComponent {
    public CameraIdentity cameraIdentity;
    public ComponentHolder componentHolder;
    public LifecycleHolder lifecycleHolder;
    public ObjectPool exposureBinding, useCaseRegistry, useCaseTracker, sessionConfigAdapter, focusControl, torchControl,
            threeAControl, meteringControl, flashControl, exposureControl, imageCaptureConfig, stillCaptureControl,
            bindingStore, captureRequestHandler, sessionProcessorHolder, cameraHandle, captureRunner, properties,
            controlRegistry, quirkProvider, streamMap, streamConfigurationMap, outputSizeWorkaround, torchState, stateBus,
            controlBundle, requestOptions, metadataAdapter, deviceName, zoomBinding, surfaceRegistry;

    public OutputSizes outputSizes() {
        return null;
    }

    public Workarounds workarounds() {
        return null;
    }
}
