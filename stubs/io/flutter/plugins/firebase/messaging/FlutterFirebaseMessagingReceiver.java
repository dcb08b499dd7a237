// Stand-in for firebase_messaging's receiver; push messaging is not rebuilt.
package io.flutter.plugins.firebase.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public final class FlutterFirebaseMessagingReceiver extends BroadcastReceiver {
    public static final HashMap a = new HashMap();

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
