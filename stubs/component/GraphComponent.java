// Stand-in for CameraX camera2-pipe's CameraGraph component (Dagger); the camera pipeline is not rebuilt.
package component;

import graph.GraphSetup;
import inject.ComponentHolder;
import provider.ObjectPool;

public final class GraphComponent {
    public GraphSetup setup;
    public ComponentHolder controller;
    public ObjectPool properties, requestProcessor, graphSession, stateMachine, timestampListener, frameBuffers,
            controlLoop, captureLoop, controlState, scope, frameDistributor, devices, listenerAggregator, listeners,
            timeSource, frameTracker;
}
