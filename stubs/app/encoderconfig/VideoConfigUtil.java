// Stand-in for CameraX's VideoConfigUtil; without the codec engine every range maps to plain AVC.
package app.encoderconfig;

import app.recorder.MediaSpec;
import camera.ColorRange;

public final class VideoConfigUtil {
    public static VideoMimeInfo resolveMimeInfo(MediaSpec spec, Object capabilities, ColorRange range) {
        return new VideoMimeInfo();
    }
}
