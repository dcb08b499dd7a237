/*
 * Answers Flutter method calls by switching first on the mode fixed at construction and then on
 * call.method. The call methods work mostly through static fields on CallNotifier (pendingCall,
 * pendingPayload, callListener, callMessenger, incomingCallActivity), and they start or stop
 * CallRingService and CallOngoingService. The install method passes its result to a task on
 * InstallManager.executor instead of replying itself. The video methods keep running transcodes in
 * MediaTranscoder.cache, keyed by caller id, so that a later "cancel" can find one and a progress
 * poller can report on it over the events channel.
 */
package app.call;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.ThrowHelper;

import com.lorsazo.chat.platform.CallOngoingService;
import com.lorsazo.chat.platform.CallRingService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import call.notify.CallNotifier;
import lockscreen.LockScreenToggle;
import payload.CallPayloads;
import payload.PayloadFields;
import services.ServiceHelper;
import video.CompressResultCallback;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.core.content.ContextCompat;
import androidx.media3.transformer.EditingMetricsCollector;
import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;
import androidx.media3.transformer.TransformerInternal;


// Method-call handler shared by three channels, chosen by mode:
// 0 = calls, 1 = update install, anything else = video tools.
public final class CallMethodHandler implements MethodChannel.MethodCallHandler {
  /**
   * Picks the branch of onMethodCall. It is fixed at construction, and the two-argument
   * constructor sets it to 0.
   */
  public final int mode;
  /**
   * Channel for pushing events back to Dart: it becomes CallNotifier.callListener on "listen",
   * goes to the install task, and feeds the compress progress poller.
   */
  public final MethodChannel events;
  public final Context context;

  public CallMethodHandler(Context context, MethodChannel events) {
    this.mode = 0;
    this.events = events;
    this.context = context;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (mode) {
      case 0: {
        try {
          String nonNull = call.method;
          // A null call.method is answered notImplemented before any case runs.
          if (nonNull == null) {
            result.notImplemented();
            return;
          }
          switch (nonNull) {
            case "ring": {
              Context context = this.context;
              Map args = (Map) call.arguments;
              // The parsed session is stored in CallNotifier.pendingCall and a fresh nonce is
              // saved before the ring service starts; the same session object also feeds the
              // fallback notification and alert below.
              CallSession config = PayloadFields.callSession(args);
              CallNotifier.pendingCall = config;
              CallNotifier.storeNewNonce(context);

              // Start the ring service; if that fails, post the ring
              // notification and play the ringtone directly.
              try {
                Intent ringService = new Intent(context, CallRingService.class);
                // From API 26 (O) a background start has to go through startForegroundService;
                // older releases use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  ContextCompat.startForegroundService(context, ringService);
                } else {
                  context.startService(ringService);
                }
              } catch (Exception e) {
                // Any exception from starting the service lands here, and the application context
                // is then used both for posting the notification and for
                // AlertController.startAlert.
                try {
                  Context appContext = context.getApplicationContext();
                  // A SecurityException from posting is ignored; the
                  // ringtone still plays.
                  try {
                    NotificationManager manager = (NotificationManager) appContext
                        .getSystemService(NotificationManager.class);
                    manager.notify(1162019073,
                        ServiceHelper.buildIncomingCallNotification(appContext, config));
                  } catch (SecurityException denied) {
                  }
                  MediaPlayer previous = AlertController.ringtonePlayer;
                  AlertController.startAlert(appContext, config);
                } catch (RuntimeException inner) {
                  // A RuntimeException in the fallback answers with error code "calls" and
                  // returns, so success is not also sent.
                  result.error(
                      "calls", inner.getMessage(), null);
                  return;
                }
              }
              // Reached when the service started or the fallback finished.
              result.success(null);
              break;
            }
            case "listen": {
              CallNotifier.callListener = this.events;
              result.success(null);
              break;
            }
            case "takePending": {
              // Hands the pending payload over once: the reply is sent and then the field is
              // cleared, so a repeat call replies null.
              LinkedHashMap pending = CallNotifier.pendingPayload;
              result.success(pending);
              CallNotifier.pendingPayload = null;
              break;
            }
            case "stopRinging": {
              Context context = this.context;
              // Only an exact Boolean.TRUE counts; a missing or non-boolean "missed" ends the call
              // as not missed.
              boolean missed = Intrinsics.areEqual(call.argument("missed"), Boolean.TRUE);
              CallNotifier.endCall(context, missed);
              result.success(null);
              break;
            }
            case "tone": {
              String kind = (String) call.argument("kind");
              // A missing kind is treated as "stop".
              CallNotifier.playTone(kind != null ? kind : "stop");
              result.success(null);
              break;
            }
            case "lockScreenAccess": {
              Context context = this.context;
              String kind = CallNotifier.getFullScreenRestriction(context);
              result.success(kind);
              break;
            }
            case "lockScreen": {
              // As with "missed", anything but Boolean.TRUE means off.
              boolean on = Intrinsics.areEqual(call.argument("on"), Boolean.TRUE);
              Reference activityRef = CallNotifier.incomingCallActivity;
              // The activity sits behind a Reference that may be empty. With no reference or a
              // cleared one, nothing is toggled, yet the call still succeeds.
              if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity != null) {
                  // The window change is posted to the activity's UI thread through runOnUiThread.
                  activity.runOnUiThread(new LockScreenToggle(activity, on));
                }
              }
              result.success(null);
              break;
            }
            case "openLockScreenSettings": {
              Context context = this.context;
              String kind = (String) call.argument("kind");
              CallNotifier.openAppPermissionSettings(context, kind);
              result.success(null);
              break;
            }
            case "proximity": {
              Context context = this.context;
              boolean on = Intrinsics.areEqual(call.argument("on"), Boolean.TRUE);
              CallNotifier.setProximityWakeLock(context, on);
              result.success(null);
              break;
            }
            case "ongoing": {
              Context context = this.context;
              Map payload = (Map) call.arguments;
              // Mirrors "ring": the parsed messenger is stored and a new nonce saved before
              // CallOngoingService starts, using the same API 26 split.
              CallNotifier.callMessenger = CallPayloads.parseOngoing(payload);
              CallNotifier.storeNewNonce(context);
              Intent service = new Intent(context, CallOngoingService.class);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, service);
              } else {
                context.startService(service);
              }
              result.success(null);
              break;
            }
            case "stopOngoing": {
              Context context = this.context;
              Intent service = new Intent(context, CallOngoingService.class);
              // Undoes "ongoing" step by step: stop the service, clear the messenger, then drop
              // the nonce.
              context.stopService(service);
              CallNotifier.callMessenger = null;
              // Drop the per-call nonce.
              context.getApplicationContext()
                  .getSharedPreferences("example_calls", Context.MODE_PRIVATE)
                  .edit()
                  .remove("nonce")
                  .commit();
              // commit writes synchronously, so the nonce is already gone from storage when
              // success is sent.
              result.success(null);
              break;
            }
            default:
              result.notImplemented();
              return;
          }
        } catch (RuntimeException e) {
          // Any RuntimeException from a call method, such as a ClassCastException from arguments
          // of the wrong type, becomes error code "calls" with its message.
          result.error(
              "calls", e.getMessage(), null);
        }
        return;
      }
      case 1: {
        String method = call.method;
        if (Intrinsics.areEqual(method, "silent")) {
          // Reports true only on API 31 (S) and newer.
          Boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
          result.success(supported);
        } else if (Intrinsics.areEqual(method, "install")) {
          String path = (String) call.argument("path");
          // Only path is required; title, text and channel may each be null when RelaunchNotice is
          // built.
          if (path == null) {
            result.error("args", "no path", null);
          } else {
            RelaunchNotice notification = new RelaunchNotice(
                (String) call.argument("title"), (String) call.argument("text"), (String) call.argument("channel"));
            // result is handed to the task on InstallManager.executor and is not answered here.
            InstallManager.executor.execute(new BackgroundTask(
                context, path, events, notification, result, 3));
          }
        } else {
          result.notImplemented();
        }
        return;
      }
      default: {
        // Maps caller ids to Pair(transformer, completion callback) for transcodes still running.
        // Entries are added by "compress" below and taken out by "cancel".
        HashMap active = MediaTranscoder.cache;
        String method = call.method;
        if (method != null) {
          switch (method) {
            case "cancel": {
              String id = (String) call.argument("id");
              Pair entry;
              // The entry is removed before anything else happens. A second cancel for the same
              // id, a null id or an unknown id therefore finds nothing and just succeeds with
              // null.
              if (id == null) {
                entry = null;
              } else {
                entry = (Pair) active.remove(id);
              }
              // A found entry goes through the transformer steps below, and then its stored
              // callback is invoked with FALSE.
              if (entry != null) {
                Transformer transformer = (Transformer) entry.getFirst();
                // If Looper.myLooper() is not transformer.l, ThrowHelper raises the wrong-thread
                // error before anything else is done to the transformer.
                if (Looper.myLooper() != transformer.l) {
                  ThrowHelper.throwIllegalState("Transformer is accessed on the wrong thread.");
                  return;
                }
                TransformerInternal internal = transformer.s;
                if (internal == null) {
                  transformer.f();
                } else {
                  try {
                    internal.a();
                  } finally {
                    // This finally block runs even if internal.a() throws: it reads the state into
                    // a fresh ProgressHolder and clears transformer.s. The transformer.f() call
                    // after it runs only when no exception escaped.
                    ProgressHolder progress = new ProgressHolder(0, 0);
                    int state = transformer.getProgress(progress);
                    transformer.s = null;
                    if (transformer.b()) {
                      // Example: state 2 with progress.progress at 40 reports 40; any other state reports
                      // -1.
                      int percent = state == 2 ? progress.progress : -1;
                      EditingMetricsCollector listener = transformer.y;
                      listener.e(percent);
                    }
                  }
                  transformer.f();
                }
                ((Function1) entry.getSecond()).invoke(Boolean.FALSE);
              }
              result.success(null);
              return;
            }
            case "compress": {
              String path = (String) call.argument("path");
              String out = (String) call.argument("out");
              Integer width = (Integer) call.argument("width");
              Integer height = (Integer) call.argument("height");
              Integer bitrate = (Integer) call.argument("bitrate");
              String id = (String) call.argument("id");
              Boolean square = (Boolean) call.argument("square");
              // A missing square flag means no square crop.
              boolean squareCrop = square != null ? square.booleanValue() : false;
              Iterable mirror = (List) call.argument("mirror");
              Iterable mirrorItems = mirror == null ? CollectionsKt.emptyList() : mirror;
              // Only two-element entries are taken as [start, end] ranges.
              ArrayList pairs = new ArrayList<>();
              for (Object item : mirrorItems) {
                if (((List) item).size() == 2) {
                  pairs.add(item);
                }
              }
              // Example: mirror [[1000, 2500], [7], [3000, 4000]] keeps two entries and yields the
              // Long pairs (1000, 2500) and (3000, 4000); a missing mirror gives no ranges. Any
              // Number is accepted and truncated by longValue.
              ArrayList ranges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
              for (Object item : pairs) {
                List pair = (List) item;
                ranges.add(new Pair(Long.valueOf(((Number) pair.get(0)).longValue()),
                    Long.valueOf(((Number) pair.get(1)).longValue())));
              }
              // All of path, out, width, height and bitrate must be present; otherwise the call
              // replies FALSE at once without starting anything.
              if (path != null && out != null && width != null && height != null
                  && bitrate != null) {
                // The callback holds result, so the outcome, including a failed start or a cancel,
                // is reported by invoking it rather than result directly; doneRef is a flag shared
                // with it.
                Ref.BooleanRef doneRef = new Ref.BooleanRef();
                CompressResultCallback callback =
                    new CompressResultCallback(doneRef, id, result, 4);
                try {
                  Transformer transformer = MediaTranscoder.transcode(
                      context, path, out, width, height, bitrate, squareCrop, ranges, callback);
                  // Only transcodes with an id can be cancelled or polled; without one nothing is
                  // registered. The first progress poll runs 200 ms later on the main looper, and
                  // the same handler is passed to the poller.
                  if (id != null) {
                    active.put(id, new Pair(transformer, callback));
                    Handler handler = new Handler(Looper.getMainLooper());
                    ProgressHolder progress = new ProgressHolder(0, 0);
                    handler.postDelayed(
                        new CompressProgressPoller(id, transformer, progress, events, handler), 200L);
                  }
                  return;
                } catch (Exception e) {
                  // If starting throws, any file at out is deleted and FALSE goes through the
                  // callback, so the reply still comes from one place.
                  new File(out).delete();
                  callback.invoke(Boolean.FALSE);
                  return;
                }
              }
              result.success(Boolean.FALSE);
              return;
            }
            case "still": {
              String path = (String) call.argument("path");
              // A missing path replies null; otherwise the probe runs on a new thread that is
              // given the result. "still" uses mode 1 of VideoProbeTask and "inspect" uses mode 0.
              if (path == null) {
                result.success(null);
                return;
              }
              new Thread(new VideoProbeTask(path, result, 1)).start();
              return;
            }
            case "inspect": {
              String path = (String) call.argument("path");
              if (path == null) {
                result.success(null);
                return;
              }
              new Thread(new VideoProbeTask(path, result, 0)).start();
              return;
            }
            // Unknown methods, and a null call.method, fall through to notImplemented.
            default:
              break;
          }
        }
        result.notImplemented();
        return;
      }
    }
  }

  /**
   * Lets the caller choose the mode; the two-argument constructor is this with mode 0.
   */
  public CallMethodHandler(Context context, MethodChannel events, int mode) {
    this.mode = mode;
    this.context = context;
    this.events = events;
  }
}
