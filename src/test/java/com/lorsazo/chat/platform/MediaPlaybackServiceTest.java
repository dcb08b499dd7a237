/*
 * Follows the media session channel end to end. An "update" call from Dart starts
 * MediaPlaybackService, and the test builds that service from the started intent and checks its
 * foreground notification. A button intent then comes back to Dart as "pause", and "clear" makes
 * the service stop itself and leave the foreground.
 */
package com.lorsazo.chat.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.lorsazo.chat.Dart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public final class MediaPlaybackServiceTest {
    static final String SESSION = "com.lorsazo.chat/media_session";

    @Test
    public void mediaSessionShowsTheNotificationWhoseButtonsReachDart() {
        Dart dart = Dart.start();
        dart.call(SESSION, "update", Map.of("title", "Song", "subtitle", "Artist", "playing", true, "hasPrevNext", true,
            "labels", Map.of("pause", "Pause", "next", "Next"), "channelName", "Player"));
        // Robolectric only records the start request, so the intent is taken from the
        // application's shadow and the service is run from it by hand.
        Intent started = shadowOf(dart.activity.getApplication()).getNextStartedService();
        assertEquals(MediaPlaybackService.class.getName(), started.getComponent().getClassName());
        ServiceController<MediaPlaybackService> service = Robolectric.buildService(MediaPlaybackService.class, started).create().startCommand(0, 1);

        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Song", shown.extras.getString(Notification.EXTRA_TITLE));
        // There are four actions although only pause and next labels were passed; pause sits at
        // index 1 and next at 2.
        assertEquals(4, shown.actions.length);
        assertEquals("Pause", shown.actions[1].title);
        assertEquals("Next", shown.actions[2].title);

        service.withIntent(new Intent("com.example.chat.media.PAUSE")).startCommand(0, 2);
        assertTrue(dart.await(SESSION, "pause", 2_000) != null);

        dart.call(SESSION, "clear", null);
        // The clear call starts the service once more, and running that intent is what stops it.
        service.withIntent(shadowOf(dart.activity.getApplication()).getNextStartedService()).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
