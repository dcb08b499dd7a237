/*
 * Dispatches calls by the kind given at construction and casts target to match. Kind 28 records
 * the share channel and hands over the pending share. Kind 27 starts and stops ear detection on
 * its controller. Every matched branch answers success; any other kind and method pair is answered
 * notImplemented.
 */
package channels;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.call.EarProximityController;
import app.call.ShareBridge;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Handler of the share channel (kind 28, target = that channel) and the ear channel (27, target = its controller). */
public final class ChannelCallHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final Object target;

    public ChannelCallHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MethodChannel.Result reply = result;
        String method = call.method;
        if (kind == 28 && "listen".equals(method)) {
            // Shared files go to this channel from now on.
            ShareBridge.channel = (MethodChannel) target;
            result.success(null);
        } else if (kind == 28 && "takePending".equals(method)) {
            // Answers with the pending value before clearing it, so each pending share is handed
            // out once; a second call gets null.
            result.success(ShareBridge.pending);
            ShareBridge.pending = null;
        } else if (kind == 27 && "start".equals(method)) {
            EarProximityController ear = (EarProximityController) target;
            // The enabled flag keeps repeated starts from registering the listener twice. Without
            // a sensor manager no sensor is registered, but the wake lock and route below are
            // still applied.
            if (!ear.enabled && ear.sensorManager != null) {
                ear.enabled = true;
                // The first reading after a start is always sent.
                ear.lastNear = null;
                ear.lastRaised = null;
                for (Sensor sensor : new Sensor[] {ear.proximitySensor, ear.linearAccelSensor, ear.gravitySensor, ear.accelerometer}) {
                    // Absent sensors are skipped, so a device lacking some of them still registers
                    // the others.
                    if (sensor != null) ear.sensorManager.registerListener(ear, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
            ear.setWakeLockHeld(true);
            ear.setCommunicationRoute(true);
            result.success(null);
        } else if (kind == 27 && "stop".equals(method)) {
            EarProximityController ear = (EarProximityController) target;
            // Unregisters only after a start. The wake lock and communication route are released
            // on every stop, even one with no matching start.
            if (ear.enabled) {
                ear.enabled = false;
                ear.sensorManager.unregisterListener(ear);
            }
            ear.setWakeLockHeld(false);
            ear.setCommunicationRoute(false);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
