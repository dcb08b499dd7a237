/*
 * Tests the location channel against a shadow LocationManager in which only the gps provider is
 * enabled. "current" answers at once when the last known fix is fresh. With a stale last fix it
 * waits for the next fix, and if none comes within ten seconds it answers with the last fix it
 * has. That is the 51.0 answer after 9 s plus 1 s. Without the coarse-location permission, or with
 * no enabled provider, it answers null.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.lorsazo.chat.Dart;

import io.flutter.plugin.common.MethodCall;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public final class LocationTest {
    static final String LOCATION = "com.lorsazo.chat/location";

    /**
     * The fix is backdated by ageMs converted to nanoseconds: 30_000 ms becomes 30_000_000_000 ns
     * before the current elapsed realtime.
     */
    static Location fix(double latitude, long ageMs) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(4.5);
        fix.setAccuracy(8f);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - ageMs * 1_000_000);
        return fix;
    }

    /**
     * Enables only gps among the three providers and grants coarse location only when permitted.
     * Calling it again on the same app re-enables gps and re-grants the permission.
     */
    static ShadowLocationManager gps(boolean permitted) {
        Application app = RuntimeEnvironment.getApplication();
        if (permitted) shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        ShadowLocationManager manager = shadowOf(app.getSystemService(LocationManager.class));
        for (String provider : List.of("fused", "network", "gps")) manager.setProviderEnabled(provider, provider.equals("gps"));
        // Fixes two minutes old are stale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        return manager;
    }

    /** Sends "current" without waiting: the reply lands in the returned box. */
    static AtomicReference<Object> current(Dart dart) {
        AtomicReference<Object> box = new AtomicReference<>();
        // The reply comes only through the callback, so a deferred answer leaves the box null
        // until a later looper run delivers it.
        dart.activity.engine.handle(LOCATION, new MethodCall("current", null), box::set);
        Dart.idle();
        return box;
    }

    static Object latitude(Object envelope) {
        // Replies arrive as a list whose first element is the location map.
        return ((Map) ((List) envelope).get(0)).get("latitude");
    }

    @Test
    public void currentAnswersAFreshLastFixAtOnce() {
        Dart dart = Dart.start();
        // A fix 30 s old counts as fresh, so "current" answers without waiting for a new fix.
        gps(true).setLastKnownLocation("gps", fix(52.1, 30_000));
        assertEquals(true, dart.call(LOCATION, "enabled", null).value);
        assertEquals(Map.of("latitude", 52.1, "longitude", 4.5, "accuracy", 8.0), dart.call(LOCATION, "current", null).value);
    }

    @Test
    public void aStaleFixWaitsForTheFirstNewFixElseTheTimeout() {
        Dart dart = Dart.start();
        ShadowLocationManager manager = gps(true);
        // A fix 120_000 ms (two minutes) old is stale, so "current" must wait.
        manager.setLastKnownLocation("gps", fix(50.0, 120_000));

        AtomicReference<Object> box = current(dart);
        assertNull(box.get());
        // The simulated fix is delivered on the main looper, and Dart.idle runs it so the waiting
        // reply reaches the box.
        manager.simulateLocation(fix(51.0, 0));
        Dart.idle();
        assertEquals(51.0, latitude(box.get()));

        // Two minutes on, that fix is stale too; the first request's timeout has sent no second answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // Still 51.0 after two more minutes: the first request answered once and its timeout sent
        // nothing more.
        assertEquals(51.0, latitude(box.get()));
        box = current(dart);
        // At 9 s the new request is still pending; one more second reaches the timeout, which
        // answers with the now-stale 51.0 fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(box.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(51.0, latitude(box.get()));
    }

    @Test
    public void noPermissionOrNoProviderAnswersNull() {
        Dart dart = Dart.start();
        // A fresh fix exists, but without the permission the answer is null.
        gps(false).setLastKnownLocation("gps", fix(52.1, 0));
        assertNull(dart.call(LOCATION, "current", null).value);

        // The permission is now granted, but with gps switched off no provider is enabled, so
        // "enabled" is false and "current" is null.
        gps(true).setProviderEnabled("gps", false);
        assertEquals(false, dart.call(LOCATION, "enabled", null).value);
        assertNull(dart.call(LOCATION, "current", null).value);
    }
}
