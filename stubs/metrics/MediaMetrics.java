// Stand-in for Media3's MediaMetricsListener (renamed); no metrics are reported.
package metrics;

import events.EventBatch;
import media.PlayerHandle;
import mediasource.ValueTriple;

public class MediaMetrics implements MetricsListener {
    public SessionTracker sessions;
    public ValueTriple pendingVideo;
    public ValueTriple pendingAudio;
    public ValueTriple pendingText;

    public void onEvents(PlayerHandle player, EventBatch events) {}
}
