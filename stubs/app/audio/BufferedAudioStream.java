// Stand-in for CameraX's BufferedAudioStream.
package app.audio;

public final class BufferedAudioStream {
    public AudioStreamImpl audioStream;
}
