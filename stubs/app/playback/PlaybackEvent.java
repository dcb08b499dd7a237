// Stand-in for a Media3 playback event (renamed).
package app.playback;

public interface PlaybackEvent {
}
