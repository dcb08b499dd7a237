/*
 * Exercises the update channel and its receivers. install() writes a small package file to the
 * cache, calls "install" and returns the installer session id. status() plays the installer's
 * result broadcast into UpdateStatusReceiver, whose outcome reaches Dart as a "status" call
 * carrying a code and the session. The "lorsazo_update" preferences carry state between these
 * steps, including relaunch_at, which UpdatedReceiver reads once the package is replaced.
 */
package com.lorsazo.chat.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;

import com.lorsazo.chat.Dart;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class UpdateTest {
    static final String UPDATE = "com.lorsazo.chat/update";
    Application app;
    /**
     * Shared with the code under test; the tests read and seed notice_text, notice_title,
     * notice_channel and relaunch_at here.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("lorsazo_update", Context.MODE_PRIVATE);
    }

    int install(Dart dart) throws Exception {
        File apk = new File(app.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        Dart.Reply reply = dart.call(UPDATE, "install",
            Map.of("path", apk.getPath(), "title", "Updated", "text", "Tap to open", "channel", "Updates"));
        assertEquals("success", reply.kind);
        // Any other reply kind fails the test; on success the reply value is the session id as an
        // Integer.
        return (Integer) reply.value;
    }

    /**
     * Builds the broadcast explicitly for UpdateStatusReceiver with the session id, status and
     * optional prompt intent under the extras PackageInstaller uses, so a test can send any status
     * by hand.
     */
    void status(int session, int status, Intent prompt) {
        app.sendBroadcast(new Intent("com.lorsazo.chat.platform.UPDATE_STATUS").setClass(app, UpdateStatusReceiver.class)
            .putExtra(PackageInstaller.EXTRA_SESSION_ID, session).putExtra(PackageInstaller.EXTRA_STATUS, status)
            .putExtra(Intent.EXTRA_INTENT, prompt));
    }

    @Test
    public void installCommitsASessionWhoseSuccessReachesTheUpdateChannel() throws Exception {
        Dart dart = Dart.start();
        assertEquals(true, dart.call(UPDATE, "silent", null).value);
        int session = install(dart);
        // The notice text given to install is already stored for a later relaunch notice.
        assertEquals("Tap to open", prefs.getString("notice_text", null));
        // (Robolectric's installer answers the commit at once, without extras; the real one sends these.)
        status(session, PackageInstaller.STATUS_SUCCESS, null);
        Map status = (Map) dart.await(UPDATE, "status", 2_000).args;
        assertEquals("installed", status.get("code"));
        assertEquals(session, status.get("session"));
    }

    @Test
    public void installWithoutPathAnswersArgsAndEachStatusHasItsCode() throws Exception {
        Dart dart = Dart.start();
        assertEquals("args", dart.call(UPDATE, "install", Map.of("title", "x")).code);
        int session = install(dart);
        // Seeds relaunch_at with 1 so the next steps show whether a status keeps or clears it.
        prefs.edit().putLong("relaunch_at", 1).commit();

        // Pending user action with a prompt answers "asked", starts the prompt activity and leaves
        // relaunch_at at 1.
        status(session, PackageInstaller.STATUS_PENDING_USER_ACTION, new Intent("confirm"));
        assertEquals("asked", ((Map) dart.await(UPDATE, "status", 2_000).args).get("code"));
        assertEquals("confirm", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, prefs.getLong("relaunch_at", 0));
        // A prompt that can't start is a failure, which drops the relaunch.
        status(session, PackageInstaller.STATUS_PENDING_USER_ACTION, null);
        assertEquals("failed", ((Map) dart.await(UPDATE, "status", 2_000).args).get("code"));
        assertEquals(0, prefs.getLong("relaunch_at", 0));
        // The session is gone after a final status.
        status(session, PackageInstaller.STATUS_FAILURE_ABORTED, null);
        Dart.idle();
        // A null from the 200 ms wait means no status call arrived for the dropped session.
        assertNull(dart.await(UPDATE, "status", 200));

        // A fresh session aborted at once reports "aborted", unlike the dropped one.
        status(install(dart), PackageInstaller.STATUS_FAILURE_ABORTED, null);
        assertEquals("aborted", ((Map) dart.await(UPDATE, "status", 2_000).args).get("code"));
    }

    @Test
    public void relaunchNoticeOnlyWithinTenMinutesOfTheInstall() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // One hour ago (3,600,000 ms) is past the ten-minute window and shows nothing, while five
        // minutes ago (300,000 ms) shows one notice; relaunch_at is cleared either way. The hour
        // case runs first, so the count going from 0 to 1 belongs to the second pass.
        for (long ago : new long[] {3_600_000, 300_000}) {
            prefs.edit().putLong("relaunch_at", System.currentTimeMillis() - ago).putString("notice_title", "Updated")
                .putString("notice_channel", "Updates").commit();
            new UpdatedReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
            assertEquals(0, prefs.getLong("relaunch_at", 0));
            assertEquals(ago == 300_000 ? 1 : 0, shadowOf(manager).getAllNotifications().size());
        }
        // The notice takes its title from notice_title and has a content intent to open on tap.
        assertEquals("Updated", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
        assertNotNull(shadowOf(manager).getAllNotifications().get(0).contentIntent);
    }
}
