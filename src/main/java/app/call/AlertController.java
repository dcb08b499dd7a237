/*
 * Starts and stops an incoming-call alert through static state. startAlert plays the default
 * ringtone on a loop and a repeating vibration, depending on the ringer mode. It also schedules a
 * delayed action on the main-thread handler for the session's duration and starts at most one
 * background poller. stopAlert undoes all of this. startAlert calls stopAlert first, so a new
 * alert replaces the old one instead of stacking players or threads. The volatile stopped flag is
 * the signal the pollers read to leave their loops.
 */
package app.call;

import actions.DelayedAction;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

public abstract class AlertController {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static volatile boolean stopped = true;
   public static MediaPlayer ringtonePlayer;
   public static Vibrator vibrator;
   public static Thread alarmThread;

   public static void startAlert(Context context, CallSession config) {
      config.getClass();
      stopAlert();
      stopped = false;
      Context appContext = context.getApplicationContext();
      appContext.getClass();
      Object sysAudio = appContext.getSystemService("audio");
      sysAudio.getClass();
      AudioManager audioManager = (AudioManager)sysAudio;
      int mode = audioManager.getRingerMode();
      // Ringer mode 0 is silent; 2 is normal (ring), otherwise vibrate only.
      if (mode != 0) {
         if (mode == 2) {
            MediaPlayer player = null;
            try {
               // Type 1 is the ringtone type. When the user has no ringtone set, the system
               // default URI is used instead.
               Uri soundUri = RingtoneManager.getActualDefaultRingtoneUri(appContext, 1);
               if (soundUri == null) {
                  soundUri = RingtoneManager.getDefaultUri(1);
                  soundUri.getClass();
               }

               player = new MediaPlayer();
               AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
               player.setAudioAttributes(attrs);
               player.setDataSource(appContext, soundUri);
               player.setLooping(true);
               player.prepare();
               player.start();
               ringtonePlayer = player;
            } catch (Exception e) {
               // Any playback failure releases the player and leaves the alert vibrating only.
               if (player != null) {
                  player.release();
               }
               ringtonePlayer = null;
            }
         }

         Object vibService = appContext.getSystemService("vibrator");
         Vibrator vibrator = null;
         if (vibService instanceof Vibrator) {
            vibrator = (Vibrator)vibService;
         }

         // The local variable shadows the static field, so the static field is assigned explicitly
         // here. It stays null when the vibrator service is unavailable.
         AlertController.vibrator = vibrator;
         // Waveform timings alternate off and on, starting with off: wait 0 ms, vibrate 700 ms,
         // pause 500 ms. Repeat index 0 loops the whole pattern until cancel is called.
         long[] pattern = new long[]{0L, 700L, 500L};
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibrator != null) {
               VibrationEffect effect = VibrationEffect.createWaveform(pattern, 0);
               AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
               vibrator.vibrate(effect, attrs);
            }
         } else if (vibrator != null) {
            vibrator.vibrate(pattern, 0);
         }
      }

      // This runs even in silent mode, so the delayed action fires after durationMillis unless
      // stopAlert removes it from the handler first.
      mainHandler.postDelayed(new DelayedAction(appContext, 3), config.durationMillis);
      // A session with both an id and a key gets the mode 0 poller. Otherwise an access-hash
      // session gets mode 1, and any other session gets no poller.
      if (config.sessionId != null && config.sessionKey != null) {
         Thread t = new Thread(new AlertPoller(config, appContext, 0));
         t.start();
         alarmThread = t;
      } else if (config.usesAccessHash()) {
         Thread t = new Thread(new AlertPoller(config, appContext, 1));
         t.start();
         alarmThread = t;
      }
   }

   public static void stopAlert() {
      // The flag is set before the interrupt, so a poller that wakes up or finishes a request sees
      // it and exits.
      stopped = true;
      Thread thread = alarmThread;
      if (thread != null) {
         thread.interrupt();
      }

      AlertController.alarmThread = null;
      Handler handler = mainHandler;
      // Clears every pending callback on this handler: the delayed action from startAlert and any
      // poller result not yet run.
      handler.removeCallbacksAndMessages(null);

      try {
         MediaPlayer player = ringtonePlayer;
         if (player != null) {
            // stop throws IllegalStateException in some player states. It is ignored so that
            // release below still runs.
            player.stop();
         }
      } catch (IllegalStateException e) {
      }

      MediaPlayer player = ringtonePlayer;
      if (player != null) {
         player.release();
      }

      ringtonePlayer = null;
      Vibrator activeVibrator = vibrator;
      if (activeVibrator != null) {
         activeVibrator.cancel();
      }

      vibrator = null;
   }
}
