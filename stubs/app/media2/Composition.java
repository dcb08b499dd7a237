// Stand-in for Media3 Transformer's Composition, which is its own builder here (renamed).
package app.media2;

import java.util.List;

import collect.ImmutableList;

public class Composition {
    public ImmutableList sequences;

    public Composition buildUpon() {
        Composition copy = new Composition();
        copy.sequences = sequences;
        return copy;
    }

    public void setSequences(List sequences) {
        this.sequences = ImmutableList.copyOf(sequences);
    }

    public Composition build() {
        return buildUpon();
    }
}
