// Stand-in for WebRTC's VideoFrame.
package org.webrtc;

public final class VideoFrame {
    public interface I420Buffer {
    }
}
