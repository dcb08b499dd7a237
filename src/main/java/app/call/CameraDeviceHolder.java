/*
 * Keeps three untyped references together as an immutable triple. Nothing in this class reads or
 * checks them.
 */
package app.call;

/** The tgcalls channels of one engine and the getter of their event sink, kept for detaching. */
public final class CameraDeviceHolder {
    public final Object methodChannel;
    public final Object eventChannel;
    public final Object signalCell;

    public CameraDeviceHolder(Object methodChannel, Object eventChannel, Object signalCell) {
        this.methodChannel = methodChannel;
        this.eventChannel = eventChannel;
        this.signalCell = signalCell;
    }
}
