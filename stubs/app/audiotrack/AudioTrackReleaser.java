// Stand-in for Media3's DefaultAudioSink release statics (renamed).
package app.audiotrack;

import java.util.concurrent.ExecutorService;

public final class AudioTrackReleaser {
    public static final Object LOCK = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
