// Stand-in for a layer registry of the merged view code.
package app.layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LayerRegistry {
    public final Owner owner = new Owner();
    public final Collection attached = new ArrayList();

    public static final class Owner {
        public final List layers = new ArrayList();
    }
}
