// Stand-in for Media3's ProgressHolder.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;

    /**
     * Ignores its second argument; Media3's ProgressHolder takes no arguments.
     */
    public ProgressHolder(int progress, int unused) {
        this.progress = progress;
    }
}
