// Stand-in for Media3's EditingMetricsCollector (renamed).
package v5;

public interface d0_2 {
    void e(int progress);
}
