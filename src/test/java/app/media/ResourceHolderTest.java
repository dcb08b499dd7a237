/*
 * Checks with plain JUnit, outside Robolectric, the request-listener list that a ResourceHolder
 * built with (5, 3) returns from get. With no default listeners it holds exactly two entries: a
 * ListenerAggregator first and the graph's timestamp listener second. The graph is wired by hand
 * with a setup, a camera config, a (4, 3) holder as its listener aggregator, and a pool for the
 * timestamp listener.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import camera.CameraConfig;

import component.GraphComponent;

import graph.GraphSetup;

import java.util.List;

import org.junit.Test;

import pipe.ListenerAggregator;

import provider.ObjectPool;

import state.TimestampListener;

public final class ResourceHolderTest {
    @Test
    public void theGraphsRequestListenersHoldTheAggregatorOnce() {
        CameraConfig config = new CameraConfig();
        // Empty, so any entry in the list must come from the aggregator or the timestamp pool.
        config.defaultListeners = List.of();
        GraphComponent graph = new GraphComponent();
        graph.setup = new GraphSetup();
        graph.setup.cameraConfig = config;
        // Wired before the (5, 3) holder is built; the list's first entry is expected to be a
        // ListenerAggregator.
        graph.listenerAggregator = new ResourceHolder(4, 3, null, graph);
        TimestampListener timestamps = new TimestampListener(null, null);
        // get always returns the same TimestampListener, so assertSame can check the list holds
        // that exact instance.
        graph.timestampListener = new ObjectPool() {
            @Override
            public Object get() {
                return timestamps;
            }

            @Override
            public boolean releaseInstance(Object instance) {
                return false;
            }

            @Override
            public Object acquireInstance() {
                return null;
            }
        };
        List listeners = (List) new ResourceHolder(5, 3, null, graph).get();
        // Two entries show the aggregator appears once.
        assertEquals(2, listeners.size());
        assertTrue(listeners.get(0) instanceof ListenerAggregator);
        assertSame(timestamps, listeners.get(1));
    }
}
