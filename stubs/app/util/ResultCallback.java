// Stand-in for Media3's NetworkTypeObserver API 31 helper (renamed); the telephony callback is not rebuilt, so the type stays 5.
package app.util;

import android.content.Context;

public final class ResultCallback {
    public static void register(Context context, NetworkStateObserver observer) {
        observer.updateNetworkType(5);
    }
}
