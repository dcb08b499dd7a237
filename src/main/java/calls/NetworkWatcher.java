/*
 * Forwards the device's network type to the active call whenever the default network changes. Both
 * capability changes and loss trigger update. update reads the type from the shared holder and
 * compares it with the last type sent, which is kept in the holder's count. It posts a
 * NetworkTypeTask to the call executor only when the type is new and a call is active.
 */
package calls;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.call.NetworkTypeTask;
import app.call.TgCallsBridge;
import app.media.ResourceHolder;

/** Hands the device's network type to the running call whenever it changes. */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    // Its count holds the last type handed on (-1: none yet).
    public final ResourceHolder networkReader;

    public NetworkWatcher(ResourceHolder networkReader) {
        this.networkReader = networkReader;
    }

    @Override public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) { update(); }

    @Override public final void onLost(Network network) { update(); }

    private void update() {
        int type = networkReader.getNetworkType();
        long callId = TgCallsBridge.activeCallId;
        // Returns before storing anything when no call is active (id 0). So a type seen while idle
        // is not recorded: with count -1 and type 1 while idle, nothing changes, and a later
        // reading of 1 during a call is still sent.
        if (type == networkReader.count || callId == 0) return;
        networkReader.count = type;
        TgCallsBridge.executor.execute(new NetworkTypeTask(callId, type, 0));
    }
}
