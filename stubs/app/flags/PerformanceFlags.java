// Stand-in for Media3's cached "ignore performance points" decision (renamed).
package app.flags;

public final class PerformanceFlags {
    public static Boolean ignorePerformancePoints;
}
