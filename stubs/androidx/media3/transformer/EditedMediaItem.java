// Stand-in for Media3's EditedMediaItem and its builder.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.audio.SpeedProvider;


public final class EditedMediaItem {
    public final MediaItem a;
    public final long d;
    public final int e;
    public final Effects f;
    public final SpeedProvider g;
    public final boolean h;
    public Object frameSettings;

    public EditedMediaItem(EditedMediaItem.Builder b) {
        a = b.a;
        d = b.d;
        e = b.e;
        f = b.f;
        g = b.g;
        h = b.h;
    }

    public EditedMediaItem.Builder a() {
        EditedMediaItem.Builder b = new EditedMediaItem.Builder();
        b.a = a;
        b.d = d;
        b.e = e;
        b.f = f;
        b.g = g;
        b.h = h;
        return b;
    }

    public static boolean isStill(Object mediaItem) {
        return false;
    }

    public static final class Builder {
        public MediaItem a;
        public long d;
        public int e;
        public Effects f;
        public SpeedProvider g;
        public boolean h;
    }
}
