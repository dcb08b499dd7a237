// Stand-in for CameraX camera2-pipe-integration's CameraInfoAdapter; the camera pipeline is not rebuilt.
package integration;

import control.CameraHandle;
import control.MeteringControl;
import control.RequestOptions;
import interop.MetadataAdapter;
import lifecycle.LifecycleHolder;
import meta.CameraIdentity;
import quirk.QuirkProvider;
import streams.StreamMapWrapper;
import usecase.SessionProcessorHolder;

public final class CameraInfoAdapter {
    /**
     * Every argument is dropped here, while CameraX's CameraInfoAdapter keeps them to answer
     * camera info queries.
     */
    public CameraInfoAdapter(CameraHandle cameraHandle, CameraIdentity identity, UseCaseTracker tracker,
            ControlBundle controlBundle, RequestOptions requestOptions, MeteringControl meteringControl,
            QuirkProvider quirkProvider, SessionProcessorHolder processorHolder, StreamMapWrapper streamMap,
            MetadataAdapter metadataAdapter, LifecycleHolder lifecycleHolder) {
    }
}
