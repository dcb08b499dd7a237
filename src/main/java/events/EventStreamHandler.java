package events;

import app.call.TgCallsBridge;
import io.flutter.plugin.common.EventChannel;

/** Stream handler of the tgcalls events (kind 22): keeps the sink in the cell shared with the dispatcher. */
public final class EventStreamHandler implements EventChannel.StreamHandler {
    public final zd.p_2 sinkCell;

    // kind is the merged handler's id; 22 (tgcalls events) is the only one.
    public EventStreamHandler(int kind, zd.p_2 sinkCell) {
        this.sinkCell = sinkCell;
    }

    @Override public final void onListen(Object arguments, EventChannel.EventSink sink) {
        sinkCell.r = sink;
        TgCallsBridge.eventSink = sink;
    }

    @Override public final void onCancel(Object arguments) {
        if (TgCallsBridge.eventSink == sinkCell.r) TgCallsBridge.eventSink = null;
        sinkCell.r = null;
    }
}
