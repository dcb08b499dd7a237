// Stand-in for an outlined throw helper (renamed; not WebRTC).
package org.webrtc;

public final class o_2 {
    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
