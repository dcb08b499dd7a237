// Stand-in for WebRTC's EglRenderer; rendering is not rebuilt, so a listener change only releases the waiting latch.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
    }
}
