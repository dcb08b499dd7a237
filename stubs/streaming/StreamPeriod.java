// Stand-in for Media3's RtspMediaPeriod; RTSP streaming is not rebuilt.
package streaming;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class StreamPeriod {
    public final List trackLoaders = new ArrayList();
    public Object channelFactory;
    public listener.SessionErrorListener sessionListener;
    public Listener listener;
    public Handler handler;

    public static final class Listener {
        public Object owner;
    }
}
