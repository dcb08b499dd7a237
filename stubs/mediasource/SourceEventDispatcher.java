// Stand-in for Media3's MediaSourceEventListener.EventDispatcher (renamed).
package mediasource;

public class SourceEventDispatcher {
    public int windowIndex;
    public PeriodId periodId;
}
