// Stand-in for Media3's EditedMediaItemSequence.Builder (renamed): items s, track types t.
package o0;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class j_2 {
    public Object s;
    public Object t;

    // Track types -2: detected from the items.
    public j_2(List items) {
        this(new z9.s0_2(new HashSet(Collections.singleton(-2))));
        ((collect.ListBuilder) s).addAll(items);
    }

    public j_2(z9.s0_2 trackTypes) {
        s = new collect.ListBuilder(4);
        t = trackTypes;
    }
}
