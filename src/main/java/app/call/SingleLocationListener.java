/*
 * A location listener for one requestSingleUpdate call. When a fix arrives, it passes the
 * request's shared completion flag, listener list, manager, callback and fallback fix to
 * LocationPlugin.finishLocation. The provider callbacks do nothing.
 */
package app.call;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class SingleLocationListener implements LocationListener {
   public final Ref.BooleanRef completion;
   public final ArrayList listeners;
   public final LocationManager manager;
   public final ResultForwarder callback;
   /**
    * The best stale fix found before the request, held so that every finisher of the request gets
    * the same fallback.
    */
   public final Location lastLocation;

   public SingleLocationListener(Ref.BooleanRef completion, ArrayList listeners, LocationManager manager, ResultForwarder callback, Location lastLocation) {
      this.completion = completion;
      this.listeners = listeners;
      this.manager = manager;
      this.callback = callback;
      this.lastLocation = lastLocation;
   }

   @Override
   public final void onLocationChanged(Location location) {
      // Fails fast on a null location before the shared completion flag can be set.
      location.getClass();
      ResultForwarder callback = this.callback;
      Location lastLocation = this.lastLocation;
      LocationPlugin.finishLocation(
         this.completion,
         this.listeners,
         this.manager,
         callback,
         lastLocation,
         location
      );
   }

   @Override
   public final void onProviderDisabled(String provider) {
      provider.getClass();
   }

   @Override
   public final void onProviderEnabled(String provider) {
      provider.getClass();
   }

   @Override
   public final void onStatusChanged(String provider, int status, Bundle extras) {
   }
}
