// Stand-in for Media3's AnalyticsListener (renamed).
package metrics;

public interface MetricsListener {}
