// Stand-in for a Media3 component that hands packets to its listeners (renamed).
package app.dispatch;

import util.ListenerSet;

public class PacketDispatcher {
    public final ListenerSet listeners = new ListenerSet();
}
