// Stand-in for Media3's FallbackListener.
package reporting;

public interface Fallback {
}
