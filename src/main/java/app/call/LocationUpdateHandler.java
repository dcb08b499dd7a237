/*
 * Consumer adapter that, for each non-null Location it receives, calls
 * LocationPlugin.finishLocation with the captured session flag, pending list, LocationManager,
 * ResultForwarder and earlier location, followed by the new one.
 */
package app.call;

import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.function.Consumer;

import kotlin.jvm.internal.Ref;

public final class LocationUpdateHandler implements Consumer {
    public final Ref.BooleanRef session;
    public final ArrayList pending;
    public final LocationManager handle;
    public final ResultForwarder callback;
    public final Location previousLocation;

    public LocationUpdateHandler(Ref.BooleanRef session, ArrayList pending, LocationManager handle, ResultForwarder callback, Location location) {
        this.session = session;
        this.pending = pending;
        this.handle = handle;
        this.callback = callback;
        this.previousLocation = location;
    }

    @Override
    public final void accept(Object obj) {
        Location next = (Location) obj;
        // A null delivery is dropped, so finishLocation and the callback are not reached for it.
        if (next != null) {
            LocationPlugin.finishLocation(session, pending, handle, callback, previousLocation, next);
        }
    }
}
