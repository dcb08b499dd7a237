// Stand-in for Media3's PlayerId log session helper (renamed).
package app.logging;

import android.media.metrics.LogSessionId;

public final class LogSessionFactory {
    public static LogSessionId defaultSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
}
