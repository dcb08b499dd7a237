// Stand-in for Guava's Sets.difference view (renamed).
package z9;

import java.util.LinkedHashSet;

public final class s1_2 {
    final s0_2 set;
    final s0_2 removed;

    public s1_2(s0_2 set, w1_2 removed, int kind) {
        this.set = set;
        this.removed = removed;
    }

    public s0_2 a() {
        // Copies into a snapshot, unlike Guava's live view.
        LinkedHashSet rest = new LinkedHashSet(set);
        rest.removeAll(removed);
        return new s0_2(rest);
    }
}
