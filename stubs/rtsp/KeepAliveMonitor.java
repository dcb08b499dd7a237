// Stand-in for Media3's RTSP keep-alive monitor (renamed); RTSP streaming is not rebuilt, so it sends nothing.
package rtsp;

import android.os.Handler;
import android.os.Looper;

public final class KeepAliveMonitor implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean started;

    public KeepAliveMonitor(RtspClient client, long intervalMs) {}

    @Override
    public void run() {}
}
