// Stand-in for a CameraX wrapper around a capture host (renamed).
package capture;

public class CaptureWrapper {
    public Object inner;
}
