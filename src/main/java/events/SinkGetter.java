/*
 * Returns whatever the shared cell holds at the moment of the call: the current sink, or null
 * after a cancel.
 */
package events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Merged getter (kind 19): the event sink the tgcalls cell holds. */
public final class SinkGetter implements Function0 {
    public final Ref.ObjectRef cell;

    // kind is the merged lambda's id; 19 is the only one.
    public SinkGetter(int kind, Ref.ObjectRef cell) {
        this.cell = cell;
    }

    @Override public final Object invoke() {
        return cell.element;
    }
}
