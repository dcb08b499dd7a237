/*
 * Holds only static state: a handler bound to the main looper and a list of channels, both created
 * once when the class loads.
 */
package app.call;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

/** The media_session channels that hear the player's commands, and the handler they are told on. */
public abstract class MediaSessionBridge {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ArrayList<MethodChannel> channels = new ArrayList<>();
}
