// Stand-in for Media3's SessionDescription (renamed).
package rtsp;

import java.util.HashMap;

import collect.ImmutableArrayList;

public final class SessionDescription {
    public final HashMap attributes = new HashMap();
    public ImmutableArrayList mediaDescriptions = ImmutableArrayList.EMPTY;
}
