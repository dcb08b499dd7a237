// Stand-in for CameraX's OutConfig.
package processing;

public final class OutputConfig {
    public int targets;
}
