// Stand-in for Media3's MediaSourceEventListener (renamed).
package mediasource;

public interface SourceEventListener {
    void onFormatChanged(int windowIndex, PeriodId periodId, LoadInfo info);
}
