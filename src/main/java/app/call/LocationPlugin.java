/*
 * Answers Flutter method-channel calls about device location. "enabled" reports whether any of the
 * fused, network or gps providers exists and is switched on. "current" returns a
 * latitude/longitude/accuracy map, or null, through a ResultForwarder. It answers at once with a
 * last known fix younger than 60 seconds. Otherwise it asks each enabled provider for one fresh
 * fix, and finishLocation, guarded by a shared flag, delivers the first answer.
 */
package app.call;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;


import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class LocationPlugin {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   public static void handleLocationCall(Context context, MethodCall call, MethodChannel.Result result) {
      call.getClass();
      String method = call.method;
      boolean enabled = Intrinsics.areEqual(method, "enabled");
      LocationManager manager;
      if (enabled) {
         context.getClass();
         boolean present = false;

         try {
            Object sysService = context.getSystemService("location");
            manager = sysService instanceof LocationManager ? (LocationManager)sysService : null;
            present = !getEnabledProviders(manager).isEmpty();
         } catch (RuntimeException e) {
         }

         result.success(present);
      } else if (Intrinsics.areEqual(method, "current")) {
         context.getClass();
         ResultForwarder callback = new ResultForwarder(result, 0);
         Object sys = context.getSystemService("location");
         if (sys instanceof LocationManager) {
            manager = (LocationManager)sys;
         } else {
            manager = null;
         }

         // 0 is PERMISSION_GRANTED, and either fine or coarse access is enough. Without a manager
         // or a granted permission, the caller gets null.
         if (manager != null
            && (
               context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                  || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
            )) {
            List providers;
            try {
               providers = getEnabledProviders(manager);
            } catch (RuntimeException e) {
               providers = CollectionsKt.emptyList();
            }

            if (providers.isEmpty()) {
               callback.invoke(null);
            } else {
               // Pick the most recent last known location across providers.
               Location best = null;
               Iterator iterator = providers.iterator();

               while (iterator.hasNext()) {
                  String provider = (String)iterator.next();
                  Location loc = null;

                  try {
                     loc = manager.getLastKnownLocation(provider);
                  } catch (RuntimeException e) {
                  }

                  // Ages are measured in milliseconds on the elapsed-realtime clock, so wall-clock
                  // changes do not affect them. A fix replaces best only if it is strictly
                  // younger.
                  if (loc != null
                     && (
                        best == null
                           || (SystemClock.elapsedRealtimeNanos() - loc.getElapsedRealtimeNanos()) / 1000000L < (SystemClock.elapsedRealtimeNanos() - best.getElapsedRealtimeNanos())
                              / 1000000L
                     )) {
                     best = loc;
                  }
               }

               // Example: a fix taken 45000 ms ago is returned directly. A fix 60000 ms old or
               // older, or no fix at all, triggers a fresh request that keeps best as the
               // fallback.
               if (best != null
                  && (SystemClock.elapsedRealtimeNanos() - best.getElapsedRealtimeNanos()) / 1000000L < 60000L) {
                  callback.invoke(locationToMap(best));
               } else {
                  // The flag, listener list, manager, callback and fallback are shared by every
                  // per-provider request and the delayed task. finishLocation's flag lets only its
                  // first call deliver.
                  Ref.BooleanRef completion = new Ref.BooleanRef();
                  ArrayList<LocationListener> listeners = new ArrayList<LocationListener>();
                  Iterator providerIterator = providers.iterator();

                  while (providerIterator.hasNext()) {
                     String provider = (String)providerIterator.next();
                     SingleLocationListener listener = new SingleLocationListener(completion, listeners, manager, callback, best);

                     try {
                        // On Android R and later, getCurrentLocation reports through the main
                        // executor, and its callback is not added to listeners. Older releases use
                        // requestSingleUpdate on the main looper and record the listener so
                        // finishLocation can remove it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                           Executor executor = context.getMainExecutor();
                           LocationUpdateHandler currentCallback = new LocationUpdateHandler(
                              completion, listeners, manager, callback, best
                           );
                           manager.getCurrentLocation(provider, null, executor, currentCallback);
                        } else {
                           manager.requestSingleUpdate(provider, (LocationListener)listener, Looper.getMainLooper());
                           listeners.add(listener);
                        }
                     } catch (RuntimeException e) {
                     }
                  }

                  BackgroundTask timeout = new BackgroundTask(
                     completion, listeners, manager, callback, best, 2
                  );
                  // This is posted on this class's own handler, not AlertController's, so
                  // stopAlert does not remove it.
                  mainHandler.postDelayed(timeout, 10000L);
               }
            }
         } else {
            callback.invoke(null);
         }
      } else {
         result.notImplemented();
         return;
      }
   }

   /**
    * Runs at most once per request. The flag is set before anything else, so any later call
    * returns without effect. Example: if fix A arrives first, a later call carrying fix B is
    * ignored. A non-null location wins over the fallback, and null is sent only when both are
    * null.
    */
   public static final void finishLocation(Ref.BooleanRef completion, ArrayList listeners, LocationManager manager, ResultForwarder callback, Location fallback, Location location) {
      if (!completion.element) {
         completion.element = true;
         Iterator iterator = listeners.iterator();
         iterator.getClass();

         while (iterator.hasNext()) {
            Object next = iterator.next();
            next.getClass();
            LocationListener listener = (LocationListener)next;

            try {
               // Removal failures are ignored so that one bad listener cannot stop the rest or the
               // reply.
               manager.removeUpdates(listener);
            } catch (RuntimeException e) {
            }
         }

         if (location != null) {
            fallback = location;
         }

         callback.invoke(fallback != null ? locationToMap(fallback) : null);
      }
   }

   public static List getEnabledProviders(LocationManager manager) {
      if (manager == null) {
         return CollectionsKt.emptyList();
      } else {
         // Candidates are checked in this fixed order. Each is kept only if the device lists it
         // and it is enabled, so the result is an ordered subset of these three names.
         Iterable<?> candidates = ArraysKt.asList(new String[]{"fused", "network", "gps"});
         List allProviders = manager.getAllProviders();
         allProviders.getClass();
         ArrayList enabled = new ArrayList();

         for (Object element : candidates) {
            String provider = (String)element;
            if (allProviders.contains(provider) && manager.isProviderEnabled(provider)) {
               enabled.add(element);
            }
         }

         return enabled;
      }
   }

   public static Map locationToMap(Location location) {
      // accuracy is null when the fix has none, so the map holds null rather than 0.
      Pair[] pairs = new Pair[]{
         new Pair("latitude", location.getLatitude()),
         new Pair("longitude", location.getLongitude()),
         new Pair("accuracy", location.hasAccuracy() ? (double)location.getAccuracy() : null)
      };
      return MapsKt.mapOf(pairs);
   }
}
