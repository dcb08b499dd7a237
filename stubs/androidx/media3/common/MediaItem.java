// Stand-in for Media3's MediaItem, with its clipping settings and configurations.
package androidx.media3.common;

import android.net.Uri;

import java.util.List;

public final class MediaItem {
    public final MediaItem.LocalConfiguration b;
    public final MediaItem.ClippingConfiguration clipping;

    /**
     * Keeps only local and clipping settings; Media3 also keeps id, live settings and metadata.
     */
    public MediaItem(String id, MediaItem.ClippingProperties clipping, MediaItem.LocalConfiguration local, MediaItem.LiveConfiguration live, e3.j0_2 metadata, MediaItem.RequestMetadata request) {
        b = local;
        this.clipping = clipping;
    }

    public media.MediaItemBuilder buildUpon() {
        media.MediaItemBuilder builder = new media.MediaItemBuilder();
        builder.clipping = clipping.a();
        builder.local = b;
        return builder;
    }

    public static class ClippingConfiguration {
        public final long a;
        public final long b;

        public ClippingConfiguration(MediaItem.ClippingConfiguration.Builder builder) {
            a = builder.a;
            b = builder.b;
        }

        public MediaItem.ClippingConfiguration.Builder a() {
            MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
            builder.a = a;
            builder.b = b;
            return builder;
        }

        public static final class Builder {
            public long a;
            public long b = Long.MIN_VALUE;
        }
    }

    public static final class ClippingProperties extends MediaItem.ClippingConfiguration {
        public ClippingProperties(MediaItem.ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }

    public static final class LiveConfiguration {
        public LiveConfiguration(MediaItem.LiveConfiguration.Builder builder) {
        }

        public static final class Builder {
        }
    }

    public static final class LocalConfiguration {
        public final Uri a;
        public final long e;

        /**
         * Keeps only the URI and image duration; Media3 also keeps MIME type, DRM and subtitles.
         */
        public LocalConfiguration(Uri uri, String mime, Object drm, List streamKeys, collect.ImmutableArrayList subtitles, long imageDurationMs) {
            a = uri;
            e = imageDurationMs;
        }
    }

    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();
    }
}
