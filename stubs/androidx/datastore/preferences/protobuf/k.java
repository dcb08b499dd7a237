// Stand-in for Media3's RtspPlaybackException (named k by the shrinker).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class k extends IOException {
    public k(String message) {
        super(message);
    }

    public k(Throwable cause) {
        super(cause);
    }
}
