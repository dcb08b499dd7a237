// Stand-in for CameraX's EncodeException (renamed).
package app.encoder;

public final class EncodeError extends Exception {
    public EncodeError(String message, Throwable cause) {
        super(message, cause);
    }
}
