/*
 * Checks that when PerformanceFlags.ignorePerformancePoints is already true,
 * ApiCompat.queryPerformancePointSupport answers 0 for 1920x1080 at 60 fps. The shadow codec
 * capabilities are built from a format that advertises one performance point. The flag is static
 * and shared by every test in the process, so it is put back to null in a finally block.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import app.flags.PerformanceFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public final class ApiCompatTest {
    @Test
    public void untrustedPerformancePointsStayIgnoredAfterTheFirstMiss() {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        // The only performance point the built capabilities advertise.
        format.setString("performance-point-1280x720-range", "30-30");
        MediaCodecInfo.VideoCapabilities video = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                .setColorFormats(new int[0]).build().getVideoCapabilities();
        // An earlier miss judged this device's points untrustworthy.
        PerformanceFlags.ignorePerformancePoints = true;
        try {
            assertEquals(0, ApiCompat.queryPerformancePointSupport(video, 1920, 1080, 60));
        } finally {
            // Restored to null rather than false, so later tests see the flag as unset.
            PerformanceFlags.ignorePerformancePoints = null;
        }
    }
}
