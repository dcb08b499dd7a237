// Stand-in for flutter_webrtc's AnyThreadSink; WebRTC is not rebuilt.
package com.cloudwebrtc.webrtc.utils;

public final class AnyThreadSink {
    public static void a(AnyThreadSink sink, Object event) {
    }
}
