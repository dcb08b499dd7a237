// Stand-in for Media3 Transformer's EditedMediaItemSequence (renamed).
package app.media2;

import collect.ImmutableArrayList;
import collect.ListBuilder;
import sequence.SequenceBuilder;

public class ItemSequence {
    public final ImmutableArrayList items;

    public ItemSequence(SequenceBuilder builder) {
        items = ((ListBuilder) builder.items).build();
    }
}
