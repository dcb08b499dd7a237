package app.call;

import android.media.Ringtone;
import android.os.Handler;
import android.os.Looper;

// Shared ringtone and a handler on the main thread.
public abstract class RingtoneState {

    /**
     * Static, so one ringtone per process, shared by every caller.
     */
    public static Ringtone current;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
