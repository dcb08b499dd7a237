/*
 * Keeps one MediaSession in PlaybackController alive across "update" calls, mirrors the Dart
 * player's title, artist, actions and play state into it, and starts MediaPlaybackService to show
 * it. "clear" releases the session and lets a running service stop. The session's transport
 * callbacks route system buttons back through PlaybackController.dispatchCommand as plain command
 * names. PlaybackController.current is the shared value that clear resets to null.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.lorsazo.chat.platform.MediaPlaybackService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import core.PlaybackController;

import playback.PlaybackInfo;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;


/** media_session: "update" shows what plays in the media notification, "clear" removes it. */
public abstract class ContextMethodRouter {
    public static void handle(Context context, MethodCall call, MethodChannel.Result result) {
        Intent intent = new Intent(context, MediaPlaybackService.class);
        if (Intrinsics.areEqual(call.method, "update")) {
            PlaybackInfo info = new PlaybackInfo((Map) call.arguments);
            PlaybackController.current = info;
            MediaSession session = PlaybackController.session;
            // The session is created once, on the first update, and reused until "clear" releases
            // it; its callback is attached only at that point.
            if (session == null) {
                session = new MediaSession(context, "player");
                session.setCallback(new MediaSession.Callback() {
                    @Override public void onPlay() { PlaybackController.dispatchCommand("play", null); }
                    @Override public void onPause() { PlaybackController.dispatchCommand("pause", null); }
                    @Override public void onStop() { PlaybackController.dispatchCommand("stop", null); }
                    @Override public void onSkipToPrevious() { PlaybackController.dispatchCommand("previous", null); }
                    @Override public void onSkipToNext() { PlaybackController.dispatchCommand("next", null); }
                });
                session.setActive(true);
                PlaybackController.session = session;
            }
            session.setMetadata(new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, (String) info.title)
                    .putString(MediaMetadata.METADATA_KEY_ARTIST, (String) info.subtitle).build());
            // Previous and next go into the action mask only when hasPrevNext is set; otherwise
            // those bits are 0.
            long actions = PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
                    | PlaybackState.ACTION_STOP | (info.hasPrevNext
                    ? PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_SKIP_TO_NEXT : 0);
            // The position is reported as unknown with speed 1, so only playing or paused is
            // conveyed.
            session.setPlaybackState(new PlaybackState.Builder().setActions(actions)
                    .setState(info.playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED,
                            PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f).build());
            // The service is started as a foreground service on every update, and Android requires
            // it to call startForeground promptly after that.
            ContextCompat.startForegroundService(context, intent);
        } else if (Intrinsics.areEqual(call.method, "clear")) {
            PlaybackController.current = null;
            if (PlaybackController.session != null) {
                PlaybackController.session.release();
                PlaybackController.session = null;
            }
            // With nothing current the service drops its notification and stops.
            if (PlaybackController.service != null) {
                context.startService(intent);
            }
        } else {
            result.notImplemented();
            // This returns before the shared success below, so an unknown method gets only
            // notImplemented.
            return;
        }
        result.success(null);
    }
}
