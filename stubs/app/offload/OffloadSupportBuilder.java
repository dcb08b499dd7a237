// Stand-in for Media3's AudioOffloadSupport.Builder (renamed).
package app.offload;

import app.audio.OffloadSupport;

public final class OffloadSupportBuilder {
    public boolean supported;
    public boolean hasVideo;

    public OffloadSupport build() {
        return new OffloadSupport(this);
    }
}
