// Stand-in for firebase_messaging's background service; the Dart isolate that handles pushes is not rebuilt, so work ends at once.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService extends Service {
    public static final Executor z = new Executor();

    public static void d(Context context, Intent intent, boolean highPriority) {
        z.M(intent, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Executor {
        public void M(Intent intent, CountDownLatch latch) {
            if (latch != null) latch.countDown();
        }
    }
}
