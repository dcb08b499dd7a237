// Stand-in for Media3's AudioOffloadSupport (renamed).
package app.audio;

import app.offload.OffloadSupportBuilder;

public final class OffloadSupport {
    public static final OffloadSupport UNSUPPORTED = new OffloadSupportBuilder().build();
    public final boolean supported;
    public final boolean hasVideo;

    public OffloadSupport(OffloadSupportBuilder builder) {
        supported = builder.supported;
        hasVideo = builder.hasVideo;
    }
}
