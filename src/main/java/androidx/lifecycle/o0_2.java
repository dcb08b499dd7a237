package androidx.lifecycle;

/** Merged getter (kind 19): the event sink the tgcalls cell holds. */
public final class o0_2 implements yd.a_2 {
    public final zd.p_2 cell;

    // kind is the merged lambda's id; 19 is the only one.
    public o0_2(int kind, zd.p_2 cell) {
        this.cell = cell;
    }

    @Override public final Object a() {
        return cell.r;
    }
}
