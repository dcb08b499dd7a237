// Stand-in for Media3's Composition and its builder.
package androidx.media3.transformer;

import java.util.List;

import androidx.media3.common.VideoCompositorSettings;

/**
 * Fields are writable here; Media3's Composition keeps them final.
 */
public final class Composition {
    public collect.ImmutableList b;
    public VideoCompositorSettings c;
    public Effects d;
    public int f;

    public Composition a() {
        Composition copy = new Composition();
        copy.b = b;
        copy.c = c;
        copy.d = d;
        copy.f = f;
        return copy;
    }

    public Composition b() {
        return a();
    }

    public void c(List sequences) {
        b = collect.ImmutableList.copyOf(sequences);
    }
}
