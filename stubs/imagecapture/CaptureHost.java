// Stand-in for CameraX stream sharing's host (renamed).
package imagecapture;

import upload.ProcessorRef;

public class CaptureHost {
    public ProcessorRef processorRef;
}
