// Stand-in for flutter_webrtc's AudioSwitchManager; audio routing is not rebuilt.
package com.cloudwebrtc.webrtc.audio;

public final class AudioSwitchManager {
    public static void a(AudioSwitchManager manager, Class deviceClass) {
    }
}
