// Stand-in for Media3's ExportException.
package app.media2;

public final class ExportError extends Exception {
    /**
     * code is dropped here; Media3's ExportException keeps it as errorCode.
     */
    public ExportError(String message, Throwable cause, int code, int unused) {
        super(message, cause);
    }
}
