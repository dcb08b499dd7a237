// Stand-in for the Media3 listener event that carries a packet (renamed); listeners are not typed, so it delivers nothing.
package event;

import app.dispatch.PacketDispatcher;
import app.media2.MediaPacket;
import listeners.ListenerInvocation;

public final class PacketEvent implements ListenerInvocation {
    public PacketEvent(PacketDispatcher dispatcher, MediaPacket packet) {}

    @Override
    public void bindPayload(Object listener) {}
}
