/*
 * Stores the sink given on listen both in the shared cell and in TgCallsBridge, and clears them on
 * cancel.
 */
package events;

import app.call.TgCallsBridge;

import io.flutter.plugin.common.EventChannel;

import kotlin.jvm.internal.Ref;

/** Stream handler of the tgcalls events (kind 22): keeps the sink in the cell shared with the dispatcher. */
public final class EventStreamHandler implements EventChannel.StreamHandler {
    public final Ref.ObjectRef sinkCell;

    // kind is the merged handler's id; 22 (tgcalls events) is the only one.
    public EventStreamHandler(int kind, Ref.ObjectRef sinkCell) {
        this.sinkCell = sinkCell;
    }

    @Override public final void onListen(Object arguments, EventChannel.EventSink sink) {
        sinkCell.element = sink;
        TgCallsBridge.eventSink = sink;
    }

    @Override public final void onCancel(Object arguments) {
        // Clears the global sink only while it is still this handler's sink, so a sink installed
        // later by another path, such as a started call, stays in place.
        if (TgCallsBridge.eventSink == sinkCell.element) TgCallsBridge.eventSink = null;
        sinkCell.element = null;
    }
}
