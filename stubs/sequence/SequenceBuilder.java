// Stand-in for Media3 Transformer's EditedMediaItemSequence builder (renamed).
package sequence;

import java.util.Set;

import collect.ListBuilder;

public class SequenceBuilder {
    public final Set trackTypes;
    public Object items = new ListBuilder(4);

    public SequenceBuilder(Set trackTypes) {
        this.trackTypes = trackTypes;
    }
}
