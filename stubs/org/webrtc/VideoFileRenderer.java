// Stand-in for WebRTC's VideoFileRenderer; video writing is not rebuilt.
package org.webrtc;

public final class VideoFileRenderer {
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
    }
}
