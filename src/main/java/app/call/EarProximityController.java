/*
 * Turns proximity and motion sensor events into a near/raised state and sends it over a method
 * channel, with a headset flag, whenever either value changes. The constructor picks the sensors
 * once: linear acceleration plus gravity when both exist, otherwise the raw accelerometer.
 * onSensorChanged updates the filter and gesture-counter fields on each event and does nothing
 * until enabled is true. setWakeLockHeld and setCommunicationRoute are separate toggles, both
 * turned off on detach.
 */
package app.call;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Watches the proximity and motion sensors during a call and reports to the
 * Dart side whether the phone is near the face and whether it has been raised.
 *
 * Also holds the proximity screen-off wake lock and routes call audio to the
 * built-in earpiece when asked to.
 */
public final class EarProximityController implements SensorEventListener {

    public final Context context;
    public final MethodChannel channel;

    /**
     * Null when the sensor service is missing or of another type. The constructor and detach both
     * check for that.
     */
    public final SensorManager sensorManager;
    public final Sensor proximitySensor;
    public final Sensor linearAccelSensor;
    public final Sensor gravitySensor;
    public final Sensor accelerometer;
    /**
     * Null when the audio service is unavailable. Routing then returns at once and headset
     * detection reports false.
     */
    public final AudioManager audioManager;

    /**
     * Events are ignored while false, so clearing it stops reporting even before the listener is
     * unregistered.
     */
    public boolean enabled = false;

    // ── raise detection state ────────────────────────────────────────────────
    public final float[] gravity = new float[3];     // {x, y, z} gravity vector
    public final float[] smoothed = new float[3];    // {x, y, z} low-passed acceleration used for the "raised" pose
    public final float[] linearAccel = new float[3]; // {x, y, z} acceleration without gravity
    public boolean raised = false;                   // phone currently held in a raised pose
    public long lastTimestamp = 0;                   // for dt-aware filter
    public float lastProximity = -100f;              // sentinel: "no reading yet"
    // Raise gesture: a run of strong samples along gravity in one direction,
    // followed by a run in the opposite direction. Ten weak samples reset it.
    public float lastAccel = 0f;
    public int pendingDirection = 0; // 0=none, 1=positive, 2=negative
    public int pendingCount = 0;     // strong samples in pendingDirection (up to 6)
    public int stableCount = 0;      // strong samples in the opposite direction (raise confirmed at 6)
    public int noiseCount = 0;       // weak samples (full reset at 10)
    public long lastStableTime = 0;     // elapsedRealtime when the raise was confirmed; 0 = none
    public Boolean lastNear = null;     // last sent near state (null = never sent)
    public Boolean lastRaised = null;   // last sent raised state (null = never sent)
    // ───────────────────────────────────────────────────────────────────────

    public boolean near = false;
    /**
     * Starts false. Because lastProximity begins at -100, the first real reading (say 0) differs
     * from it and sets this at once.
     */
    public boolean rangeSeen = false;
    // True once the communication route has been moved to the earpiece.
    public boolean routedToEarpiece = false;

    /**
     * Non-reference-counted proximity screen-off lock. It is null when not held.
     */
    public PowerManager.WakeLock wakeLock = null;

    public EarProximityController(final Context context, final MethodChannel channel) {
        this.context = context;
        this.channel = channel;

        Object obj = context.getSystemService(Context.SENSOR_SERVICE);
        // Pattern matching leaves the field null, without throwing, if the service is missing or
        // of another type.
        this.sensorManager = (obj instanceof SensorManager x) ? x : null;
        obj = context.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = (obj instanceof AudioManager x) ? x : null;

        Sensor p = null;
        Sensor lac = null;
        Sensor grav = null;
        Sensor acc = null;
        try {
            // Fused sensors are preferred; the raw accelerometer is only used
            // when either of them is missing.
            lac = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) : null;
            grav = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) : null;
            // Example: a device with linear acceleration but no gravity sensor gets acc set to the
            // accelerometer. lac is then nulled below, so only the raw path runs.
            acc = (lac == null || grav == null)
                ? (sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null)
                : null;
            if (lac == null || grav == null) {
                lac = null;
                grav = null;
            }
            p = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) : null;
        } catch (RuntimeException ignored) {
            // If a lookup throws, the proximity sensor is left null.
            p = null;
        }
        this.proximitySensor = p;
        this.linearAccelSensor = lac;
        this.gravitySensor = grav;
        this.accelerometer = acc;
    }

    /**
     * Routes call audio to the built-in earpiece, or restores normal mode. A call with the value
     * already recorded in routedToEarpiece returns at once.
     */
    public final void setCommunicationRoute(final boolean on) {
        final AudioManager am = audioManager;
        if (am == null || on == routedToEarpiece) return;
        try {
            if (on) {
                am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AudioDeviceInfo earpiece = null;
                    for (final AudioDeviceInfo d : am.getAvailableCommunicationDevices()) {
                        if (d.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                            earpiece = d;
                            break;
                        }
                    }
                    // If no earpiece is listed, the mode still becomes MODE_IN_COMMUNICATION and
                    // routedToEarpiece is still set to true.
                    if (earpiece != null) am.setCommunicationDevice(earpiece);
                } else {
                    // Before API 31 there is no communication device list, so routing is done by
                    // switching Bluetooth SCO and speakerphone off.
                    am.setBluetoothScoOn(false);
                    //noinspection deprecation
                    am.setSpeakerphoneOn(false);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) am.clearCommunicationDevice();
                am.setMode(AudioManager.MODE_NORMAL);
            }
            // Set only after every call above succeeded. An exception leaves the flag unchanged,
            // so a later call with the same value tries again.
            routedToEarpiece = on;
        } catch (RuntimeException t) {
            // ignored
        }
    }

    /**
     * Acquiring does nothing if a lock is already held, if there is no PowerManager, or if the
     * device does not support the proximity screen-off level.
     */
    public final void setWakeLockHeld(final boolean on) {
        final PowerManager.WakeLock current = wakeLock;
        try {
            if (on) {
                if (current != null && current.isHeld()) return;
                Object obj = context.getSystemService(Context.POWER_SERVICE);
                final PowerManager pm = (obj instanceof PowerManager x) ? x : null;
                if (pm == null) return;
                if (!pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) return;
                final PowerManager.WakeLock fresh = pm.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "examplechat:ear-proximity"
                );
                // Not reference counted, so one release frees the lock however many times it was
                // acquired.
                fresh.setReferenceCounted(false);
                // Held for at most one hour.
                fresh.acquire(60L * 60L * 1000L);
                wakeLock = fresh;
            } else {
                if (current != null && current.isHeld()) current.release();
                wakeLock = null;
            }
        } catch (RuntimeException t) {
            // Don't keep a reference to a lock in an unknown state.
            wakeLock = null;
        }
    }

    /**
     * Each event updates either the proximity state or the motion vectors. Motion events then run
     * gesture detection. A reading is sent only when near or raised changed.
     */
    @Override public final void onSensorChanged(final SensorEvent event) {
        if (!enabled) return;
        final Sensor sensor = event.sensor;
        final float[] values = event.values;
        final int type = sensor.getType();

        if (type == Sensor.TYPE_PROXIMITY) {
            // Readings only count once the value has changed at least once.
            if (lastProximity != values[0]) rangeSeen = true;
            lastProximity = values[0];
            if (rangeSeen) {
                // Near means below 5 and not the sensor's maximum range. On a sensor with a
                // maximum of 5, a reading of 0 is near and 5 is far.
                near = values[0] < 5f && values[0] != sensor.getMaximumRange();
            }
        } else if (sensor.equals(accelerometer)) {
            // Raw accelerometer fallback: split gravity off with a
            // time-aware low-pass filter.
            final double alpha = lastTimestamp == 0L
                ? 0.98
                : 1.0 / (1.0 + (event.timestamp - lastTimestamp) / 1_000_000_000.0);
            // alpha was computed from the previous timestamp before it is overwritten here. The
            // first sample uses 0.98. After that, alpha is 1/(1 + dt in seconds): 20 ms gives
            // about 0.98, and 1 s gives 0.5.
            lastTimestamp = event.timestamp;
            for (int i = 0; i < 3; i++) {
                gravity[i] = (float) (alpha * gravity[i] + (1.0 - alpha) * values[i]);
                // smoothed takes 80% of the updated gravity estimate and 20% of the raw sample.
                smoothed[i] = 0.8f * gravity[i] + 0.19999999f * values[i];
                linearAccel[i] = values[i] - gravity[i];
            }
        } else if (sensor.equals(linearAccelSensor)) {
            for (int i = 0; i < 3; i++) linearAccel[i] = values[i];
        } else if (sensor.equals(gravitySensor)) {
            // With fused sensors, gravity and smoothed both come straight from the gravity sensor.
            for (int i = 0; i < 3; i++) {
                gravity[i] = values[i];
                smoothed[i] = values[i];
            }
        }

        if (sensor.equals(linearAccelSensor) || sensor.equals(gravitySensor) || sensor.equals(accelerometer)) {
            // Component of the linear acceleration along gravity.
            final float luma = linearAccel[0] * gravity[0] + linearAccel[1] * gravity[1] + linearAccel[2] * gravity[2];
            // Counting runs only while luma has the same sign as the previous sample and no raise
            // is confirmed. A sign flip only updates lastAccel, so it takes two same-signed
            // samples for a sample to count.
            if (stableCount != 6 && ((luma > 0 && lastAccel > 0) || (luma < 0 && lastAccel < 0))) {
                final int dir;
                final boolean strong;
                // Strong means a projection above 15 in magnitude in the sample's direction.
                if (luma > 0) {
                    dir = 1;
                    strong = luma > 15;
                } else {
                    dir = 2;
                    strong = luma < -15;
                }
                // Example: six strong +20 samples give pendingDirection 1 and pendingCount 6. Six
                // strong −20 samples then bring stableCount to 6, which confirms the raise and
                // clears the first run.
                if (pendingDirection != 0 && pendingDirection != dir) {
                    if (pendingCount == 6 && strong) {
                        if (stableCount < 6 && ++stableCount == 6) {
                            pendingCount = 0;
                            pendingDirection = 0;
                            noiseCount = 0;
                            lastStableTime = SystemClock.elapsedRealtime();
                        }
                    } else {
                        // An opposite sample that cannot count resets everything in three cases:
                        // the first run is incomplete, the second run has already begun, or the
                        // tenth weak sample arrives.
                        if (!strong) noiseCount++;
                        if (noiseCount == 10 || pendingCount != 6 || stableCount != 0) {
                            pendingDirection = 0;
                            pendingCount = 0;
                            stableCount = 0;
                            noiseCount = 0;
                        }
                    }
                } else if (strong && stableCount == 0 && (pendingDirection == 0 || pendingDirection == dir)) {
                    // A first run is neither started nor extended while the phone is near.
                    if (pendingCount < 6 && !near) {
                        pendingDirection = dir;
                        if (++pendingCount == 6) noiseCount = 0;
                    }
                } else {
                    if (!strong) noiseCount++;
                    // For example, a weak +5 after three strong +20 samples resets the gesture,
                    // because pendingCount is not 6.
                    if (pendingDirection != dir || noiseCount == 10 || pendingCount != 6 || stableCount != 0) {
                        stableCount = 0;
                        pendingCount = 0;
                        pendingDirection = 0;
                        noiseCount = 0;
                    }
                }
            }
            lastAccel = luma;
            // Pose test on smoothed: y above 2.5, |z| below 4 and |x| above 1.5. For example, (2,
            // 6, 1) passes and (0, 9.8, 0) fails on x.
            raised = smoothed[1] > 2.5f && Math.abs(smoothed[2]) < 4f && Math.abs(smoothed[0]) > 1.5f;
        }

        final boolean isNear = near;
        // Raised when either the gesture is confirmed or the pose test holds.
        final boolean isRaised = (stableCount == 6) || raised;
        // lastNear and lastRaised start as null, so the first event always sends a reading.
        if (!Boolean.valueOf(isNear).equals(lastNear) || !Boolean.valueOf(isRaised).equals(lastRaised)) {
            lastNear = isNear;
            lastRaised = isRaised;
            try {
                // Any headphone-like output device counts as a headset.
                boolean headset = false;
                if (audioManager != null) {
                    try {
                        for (final AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                            final int deviceType = info.getType();
                            if (info.isSink() && (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                                    || deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                                    || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                                    || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET
                                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                        && (deviceType == AudioDeviceInfo.TYPE_BLE_HEADSET
                                            || deviceType == AudioDeviceInfo.TYPE_BLE_SPEAKER))) {
                                headset = true;
                                break;
                            }
                        }
                    } catch (RuntimeException ignored) {}
                }
                // Sent with no result callback. Any exception is ignored, so a channel failure
                // does not disturb sensor handling.
                channel.invokeMethod("reading", MapsKt.mapOf(new Pair[] {
                    new Pair("near", isNear),
                    new Pair("raised", isRaised),
                    new Pair("headset", headset)
                }), null);
            } catch (RuntimeException ignored) {}
        }
        // A confirmed raise expires after one second.
        if (lastStableTime != 0 && stableCount == 6 && Math.abs(SystemClock.elapsedRealtime() - lastStableTime) > 1000) {
            // Checked only after the reading is sent and only when an event arrives. A confirmed
            // raise can therefore outlast one second when events are sparse, and the next state
            // change reports it as gone.
            stableCount = 0;
            pendingCount = 0;
            pendingDirection = 0;
            noiseCount = 0;
            lastStableTime = 0;
        }
    }

    @Override public final void onAccuracyChanged(final Sensor sensor, final int accuracy) { /* no-op */ }
}
