// Stand-in for datatransport's TransportContext.Builder (renamed), also typed as AndroidX window's layout callback.
package state;

import android.app.Activity;

import levels.DeliveryPriority;
import transport.DeliveryContext;

/**
 * build() never checks that the name is set, while datatransport's builder throws when it is
 * missing.
 */
public class ContextBuilder {
    public String name;
    public DeliveryPriority priority;
    public byte[] extras;

    public ContextBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public DeliveryContext build() {
        return new DeliveryContext(name, priority, extras);
    }

    public void onLayoutChanged(Activity activity, Object layout) {}
}
