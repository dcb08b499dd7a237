// Stand-in for CameraX's BufferProvider.State (renamed).
package app.capture;

public interface EncoderState {
}
