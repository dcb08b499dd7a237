// Stand-in for CameraX's camera filter set (renamed).
package app.filter;

import java.util.Collection;

public final class FilterSet {
    public Collection filters;
}
