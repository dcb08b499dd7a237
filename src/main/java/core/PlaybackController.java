/*
 * Holds the shared static state of the media notification: what plays, its session and its
 * service. It also forwards player commands to Dart.
 */
package core;

import android.media.session.MediaSession;

import app.call.MediaSessionBridge;

import com.lorsazo.chat.platform.MediaPlaybackService;

import io.flutter.plugin.common.MethodChannel;

import playback.PlaybackInfo;

/** The media notification's state: what plays, its media session, and the running service. */
public abstract class PlaybackController {
    public static PlaybackInfo current;
    public static MediaSession session;
    public static MediaPlaybackService service;
    public static boolean serviceReady;

    /** Sends a player command ("play", "pause", ...) to Dart on every media_session channel. */
    public static void dispatchCommand(String command, Object argument) {
        for (MethodChannel channel : MediaSessionBridge.channels) {
            // Each send is posted to the bridge's handler rather than made here, so callers on any
            // thread reach Dart through that handler's thread; no reply is awaited.
            MediaSessionBridge.handler.post(() -> channel.invokeMethod(command, argument, null));
        }
    }
}
