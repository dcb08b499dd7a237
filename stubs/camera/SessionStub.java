// Stand-in for camera-camera2-pipe's placeholder capture session; the camera pipeline is not rebuilt.
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * Does nothing: capture calls return 0, not a sequence id, and getDevice gives null, unlike
 * Android's sessions, which submit requests.
 */
public final class SessionStub extends CameraCaptureSession {
    @Override public CameraDevice getDevice() { return null; }
    @Override public void prepare(Surface s) {}
    @Override public void prepare(int max, Surface s) {}
    @Override public void tearDown(Surface s) {}
    @Override public void finalizeOutputConfigurations(List c) {}
    @Override public int capture(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
    @Override public int captureBurst(List r, CaptureCallback c, Handler h) { return 0; }
    @Override public int setRepeatingRequest(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
    @Override public int setRepeatingBurst(List r, CaptureCallback c, Handler h) { return 0; }
    @Override public void stopRepeating() {}
    @Override public void abortCaptures() {}
    @Override public boolean isReprocessable() { return false; }
    @Override public Surface getInputSurface() { return null; }
    @Override public void close() {}
}
