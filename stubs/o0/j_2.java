// Stand-in for two classes the shrinker merged: Flutter's BasicMessageChannel.Reply (j hands the reply back to the sender) and Media3's EditedMediaItemSequence.Builder (items s, track types t).
package o0;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

public class j_2 {
    private Consumer<Object> sender;
    public Object s;
    public Object t;

    public j_2(Consumer<Object> sender) {
        this.sender = sender;
    }

    // Track types -2: detected from the items.
    public j_2(List items) {
        this(new z9.s0_2(new HashSet(Collections.singleton(-2))));
        ((collect.ListBuilder) s).addAll(items);
    }

    public j_2(z9.s0_2 trackTypes) {
        s = new collect.ListBuilder(4);
        t = trackTypes;
    }

    public void j(Object reply) {
        sender.accept(reply);
    }
}
