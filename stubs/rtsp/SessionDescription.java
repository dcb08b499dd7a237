// Stand-in for Media3's SessionDescription (renamed).
package rtsp;

import java.util.HashMap;

import z9.j1_2;

public final class SessionDescription {
    public final HashMap attributes = new HashMap();
    public j1_2 mediaDescriptions = j1_2.v;
}
