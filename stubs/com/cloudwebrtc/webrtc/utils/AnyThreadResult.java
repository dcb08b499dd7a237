// Stand-in for flutter_webrtc's AnyThreadResult; WebRTC is not rebuilt.
package com.cloudwebrtc.webrtc.utils;

public final class AnyThreadResult {
    public static void b(AnyThreadResult result, Object value) {
    }
}
