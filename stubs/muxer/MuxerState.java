// Stand-in for CameraX's muxer State.
package muxer;

public enum MuxerState {
    CONFIGURED, STARTED, STOPPED, RELEASED
}
