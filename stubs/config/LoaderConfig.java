// Stand-in for Media3's asset loader settings.
package config;

public final class LoaderConfig {
    public Object sessionId;
}
