/*
 * Static factories that construct platform objects for fonts, camera input configurations,
 * multi-resolution stream info, media recorders and content info.
 */
package app.compat;

import android.content.ClipData;
import android.content.Context;
import android.graphics.fonts.Font;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.MediaRecorder;
import android.view.ContentInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class PlatformFactories {
    @NonNull
    public static Font.Builder newFontBuilder(@NonNull Font source) {
        return new Font.Builder(source);
    }
    @NonNull
    public static InputConfiguration newInputConfiguration(int format, @NonNull ArrayList<MultiResolutionStreamInfo> list) {
        // Arguments are reordered, so the list goes first to the InputConfiguration constructor.
        return new InputConfiguration(list, format);
    }
    @NonNull
    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(@NonNull String physicalCameraId, int width, int height) {
        // The camera ID comes first here but last in the MultiResolutionStreamInfo constructor.
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }
    @NonNull
    public static MediaRecorder newMediaRecorder(@NonNull Context context) {
        // Uses the MediaRecorder constructor that takes a context.
        return new MediaRecorder(context);
    }
    @NonNull
    public static ContentInfo.Builder newContentInfoBuilder(@NonNull ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
    // Intentionally empty.
    public static void noOp() {}
}
