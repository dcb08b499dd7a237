/*
 * Checks that the controller behind the ear channel turns call-time ear detection on and off. It
 * is reached as the first plugin of a freshly started Dart host. On "start" it listens to the
 * proximity sensor, holds the latest wake lock and puts audio into communication mode. It reports
 * each sensor event to Dart as a "reading" message, and "stop" reverses all three. The second test
 * feeds gravity vectors and checks which ones are reported as raised.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;

import com.lorsazo.chat.Dart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public final class EarProximityControllerTest {
    static final String CHANNEL = "com.lorsazo.chat/ear";

    @Test
    public void earOnReportsReadingsAndOffUndoesIt() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        // Marks the proximity screen-off wake-lock level as supported, so the wake lock checked
        // after "start" can be taken on this shadow PowerManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class))
                .setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        Dart dart = Dart.start();
        // The cast ties the test to CallsPlugin being at index 0 of the engine's plugin list.
        EarProximityController ear = ((CallsPlugin) dart.activity.engine.plugins.get(0)).earController;

        dart.call(CHANNEL, "start", null);
        assertTrue(shadowOf(sensors).hasListener(ear, proximity));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        // A proximity value of 1f is reported as near=true. No gravity sensor is registered in
        // this test, so raised stays false, and headset is false with the default audio shadow.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {1f}).build());
        assertEquals(Map.of("near", true, "raised", false, "headset", false), dart.await(CHANNEL, "reading", 2_000).args);

        dart.call(CHANNEL, "stop", null);
        assertFalse(shadowOf(sensors).hasListener(ear));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        // The listener is already unregistered, so this direct onSensorChanged call checks that
        // the controller itself drops events after "stop". The 200 ms wait then expects no reading
        // at all.
        ear.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {9f}).build());
        assertNull(dart.await(CHANNEL, "reading", 200));
    }

    @Test
    public void aPhoneHeldUprightCountsAsRaised() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        // A linear-acceleration sensor is registered alongside gravity, but only gravity events
        // are sent.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        Dart dart = Dart.start();
        dart.call(CHANNEL, "start", null);
        // Gravity (2, 9, 1) lies mostly along the y axis, the phone standing upright, and the
        // reading that follows reports raised=true.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {2f, 9f, 1f}).build());
        assertEquals(true, ((Map) dart.await(CHANNEL, "reading", 2_000).args).get("raised"));
        // Lying flat is not raised.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[] {0f, 0f, 9.8f}).build());
        assertEquals(false, ((Map) dart.await(CHANNEL, "reading", 2_000).args).get("raised"));
    }
}
