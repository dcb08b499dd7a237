/*
 * Checks that starting MainActivity registers the expected plugin channels, and that the battery
 * channel answers "level" from the emulated battery manager and answers notImplemented for an
 * unknown method.
 */
package com.lorsazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class StartTest {
    @Test
    public void startRegistersThePluginsChannelsAndAnswersOnThem() {
        // Set before start, so the value is already there when the battery channel reads it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        Dart dart = Dart.start();
        assertTrue(dart.activity.engine.handlers.keySet().containsAll(List.of(
            "com.lorsazo.chat/calls", "com.lorsazo.chat/battery", "com.lorsazo.chat/tgcalls",
            "com.lorsazo.chat/tgcalls/events", "com.lorsazo.chat/keyboard",
            "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl")));

        Dart.Reply level = dart.call("com.lorsazo.chat/battery", "level", null);
        // The 57 set above comes back as a success reply.
        assertEquals("success 57", level.toString());
        assertEquals("notImplemented", dart.call("com.lorsazo.chat/battery", "nope", null).kind);
    }
}
