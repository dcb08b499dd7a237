// Stand-in for a Media3 listener event (merged lambda).
package app.playback;

public final class CurrentLocationCallback {
    public CurrentLocationCallback(app.player.FrameSize size) {
    }
}
