// Stand-in for Media3's RTSP period task; RTSP streaming is not rebuilt.
package streaming;

public final class PeriodRunnable implements Runnable {
    public PeriodRunnable(StreamPeriod period, int kind) {
    }

    @Override
    public void run() {
    }
}
