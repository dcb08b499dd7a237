// Stand-in for a library exception that carries a detail value (renamed).
package app.common;

public class ImageCaptureException extends Exception {
    public Object detail;
}
