/*
 * Checks that the lock channel's showOnLockScreen sets show-when-locked, turn-screen-on and the
 * keep-screen-on window flag on the host activity. "on": false clears show-when-locked again.
 * Unknown methods answer notImplemented.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import com.lorsazo.chat.Dart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class LockTest {
    static final String LOCK = "com.lorsazo.chat/lock";

    @Test
    public void showOnLockScreenTogglesTheHostActivity() {
        Dart dart = Dart.start();
        // The call answers true, and Dart.idle then runs queued main-looper work before the
        // activity's flags are read.
        assertEquals(true, dart.call(LOCK, "showOnLockScreen", Map.of("on", true)).value);
        Dart.idle();
        assertTrue(shadowOf(dart.activity).getShowWhenLocked());
        assertTrue(shadowOf(dart.activity).getTurnScreenOn());
        assertTrue((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Only show-when-locked is checked after turning off; the other two flags are not
        // asserted.
        dart.call(LOCK, "showOnLockScreen", Map.of("on", false));
        Dart.idle();
        assertFalse(shadowOf(dart.activity).getShowWhenLocked());
        assertEquals("notImplemented", dart.call(LOCK, "nope", null).kind);
    }
}
