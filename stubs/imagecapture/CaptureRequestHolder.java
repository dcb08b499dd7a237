// Stand-in for CameraX stream sharing's capture holder (renamed).
package imagecapture;

public class CaptureRequestHolder {
    public Object wrapper;
}
