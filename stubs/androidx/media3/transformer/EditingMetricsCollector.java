// Stand-in for Media3's EditingMetricsCollector.
package androidx.media3.transformer;

public interface EditingMetricsCollector {
    void e(int progress);
}
