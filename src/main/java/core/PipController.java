/*
 * Keeps static picture-in-picture state for the host activity, which is held weakly: the last
 * params, whether auto-enter is wanted, and the channels to notify. refresh applies that state to
 * the activity, readParams builds params from a method call, and enterPictureInPicture enters the
 * mode at once. An instance, run as a posted task, reports the new mode to every registered
 * channel.
 */
package core;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Picture-in-picture of the host activity: the armed params, auto-enter while media plays, and
 * (as a posted task) telling the pip channels that the mode changed.
 */
public final class PipController implements Runnable {
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ArrayList<MethodChannel> channels = new ArrayList<>();
    public static WeakReference<Activity> activity;
    public static PictureInPictureParams pipParams;
    public static boolean autoEnterEnabled;

    public final boolean inPip;

    public PipController(boolean inPip, int kind) {
        this.inPip = inPip;
    }

    @Override
    public void run() {
        // Every channel gets the same "changed" call carrying the mode, with no reply callback.
        for (MethodChannel channel : channels) {
            channel.invokeMethod("changed", inPip, null);
        }
    }

    /** From API 31 the system enters PiP by itself while armed and playing. */
    public static void refresh() {
        // Does nothing when the activity is gone or the API level is below 31. When auto-enter is
        // off or no params are stored, it sets params with auto-enter disabled, so params armed
        // earlier stop applying.
        Activity host = activity != null ? activity.get() : null;
        if (host != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            host.setPictureInPictureParams(pipParams != null && autoEnterEnabled ? pipParams
                    : new PictureInPictureParams.Builder().setAutoEnterEnabled(false).build());
        }
    }

    public static PictureInPictureParams readParams(MethodCall call) {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        Number width = (Number) call.argument("width");
        Number height = (Number) call.argument("height");
        // Both sizes are required; for example, 1280 and 720 give the ratio 1280/720. If either is
        // missing, the default ratio is kept.
        if (width != null && height != null) {
            builder.setAspectRatio(new Rational(width.intValue(), height.intValue()));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Built params always ask for auto-enter on API 31 and up; refresh decides whether
            // they take effect.
            builder.setAutoEnterEnabled(true);
        }
        return builder.build();
    }

    public static Boolean enterPictureInPicture(PictureInPictureParams params) {
        Activity host = activity != null ? activity.get() : null;
        try {
            // A missing activity yields false without any call. The system's rejection exceptions
            // also become false instead of propagating.
            return host != null && host.enterPictureInPictureMode(params);
        } catch (IllegalStateException | IllegalArgumentException e) {
            return false;
        }
    }
}
