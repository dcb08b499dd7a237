// Stand-in for Media3's EditedMediaItemSequence and its builder: items s, track types t.
package androidx.media3.transformer;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class EditedMediaItemSequence {
    public final collect.ImmutableArrayList a;
    public final z9.s0_2 b;
    public boolean c;
    public boolean d;

    public EditedMediaItemSequence(EditedMediaItemSequence.Builder builder) {
        a = ((collect.ListBuilder) builder.s).build();
        b = (z9.s0_2) builder.t;
    }

    public static class Builder {
        public Object s;
        public Object t;

        // Track types -2: detected from the items.
        public Builder(List items) {
            this(new z9.s0_2(new HashSet(Collections.singleton(-2))));
            ((collect.ListBuilder) s).addAll(items);
        }

        public Builder(z9.s0_2 trackTypes) {
            s = new collect.ListBuilder(4);
            t = trackTypes;
        }
    }
}
