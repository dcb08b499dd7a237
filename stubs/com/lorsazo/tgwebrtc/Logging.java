// Stand-in for WebRTC's Logging in the package the native engine was built with; only its Severity type is named.
package com.lorsazo.tgwebrtc;

public final class Logging {
    public enum Severity {}
}
