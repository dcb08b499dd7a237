// Stand-in for Media3's NetworkTypeObserver receiver (merged class).
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.dispatch.DispatchTask;
import app.util.NetworkStateObserver;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object observer;

    public ConnectivityReceiver(int kind, NetworkStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DispatchTask(20, this, context).run();
    }
}
