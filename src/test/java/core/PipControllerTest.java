/*
 * Drives the pip channel: "supported" follows the picture-in-picture system feature, "arm" builds
 * PipController.pipParams and "disarm" clears them, "enter" puts the activity in
 * picture-in-picture, and a mode change goes back to Dart as "changed".
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;

import com.lorsazo.chat.Dart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class PipControllerTest {
    static final String PIP = "com.lorsazo.chat/pip";

    @Test
    public void pipIsArmedEnteredAndItsModeChangesReachDart() {
        Dart dart = Dart.start();
        assertEquals(false, dart.call(PIP, "supported", null).value);
        shadowOf(dart.activity.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        assertEquals(true, dart.call(PIP, "supported", null).value);

        // Width 16 and height 9 give an aspect ratio of 16/9, about 1.778, and with playing true
        // auto-enter is on.
        assertEquals("success", dart.call(PIP, "arm", Map.of("width", 16, "height", 9, "playing", true)).kind);
        assertTrue(PipController.pipParams.isAutoEnterEnabled());
        assertEquals(16f / 9, PipController.pipParams.getAspectRatioFloat(), 0.001);
        dart.call(PIP, "disarm", null);
        assertEquals(null, PipController.pipParams);

        assertEquals(true, dart.call(PIP, "enter", Map.of()).value);
        assertTrue(dart.activity.isInPictureInPictureMode());
        // The mode change is fed to the activity by hand, and the activity passes the flag on to
        // Dart.
        dart.activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(true, dart.await(PIP, "changed", 2_000).args);
    }
}
