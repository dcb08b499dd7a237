// Stand-in for Media3's MediaPeriodId (renamed).
package mediasource;

public class PeriodId {}
