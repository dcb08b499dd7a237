// Stand-in for Media3's VideoFrameProcessingException.
package media;

public final class FrameProcessingException extends Exception {
}
