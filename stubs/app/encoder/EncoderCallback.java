// Stand-in for CameraX's EncoderCallback (renamed).
package app.encoder;

/**
 * Only the error callback is declared, while CameraX's interface also has start, stop, pause and
 * encoded-data callbacks.
 */
public interface EncoderCallback {
    void onError(EncodeError error);
}
