package channels;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.call.EarProximityController;
import app.call.ShareBridge;

/** Handler of the share channel (kind 28, target = that channel) and the ear channel (27, target = its controller). */
public final class ChannelCallHandler implements tc.p_2 {
    public final int kind;
    public final Object target;

    public ChannelCallHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onMethodCall(tc.o_2 call, tc.q_2 result) {
        sc.l_2 reply = (sc.l_2) result;
        String method = call.a;
        if (kind == 28 && "listen".equals(method)) {
            // Shared files go to this channel from now on.
            ShareBridge.channel = (tc.r_2) target;
            reply.success(null);
        } else if (kind == 28 && "takePending".equals(method)) {
            reply.success(ShareBridge.pending);
            ShareBridge.pending = null;
        } else if (kind == 27 && "start".equals(method)) {
            EarProximityController ear = (EarProximityController) target;
            if (!ear.enabled && ear.sensorManager != null) {
                ear.enabled = true;
                // The first reading after a start is always sent.
                ear.lastNear = null;
                ear.lastRaised = null;
                for (Sensor sensor : new Sensor[] {ear.proximitySensor, ear.linearAccelSensor, ear.gravitySensor, ear.accelerometer}) {
                    if (sensor != null) ear.sensorManager.registerListener(ear, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
            ear.setWakeLockHeld(true);
            ear.setCommunicationRoute(true);
            reply.success(null);
        } else if (kind == 27 && "stop".equals(method)) {
            EarProximityController ear = (EarProximityController) target;
            if (ear.enabled) {
                ear.enabled = false;
                ear.sensorManager.unregisterListener(ear);
            }
            ear.setWakeLockHeld(false);
            ear.setCommunicationRoute(false);
            reply.success(null);
        } else {
            reply.notImplemented();
        }
    }
}
