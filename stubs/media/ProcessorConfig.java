// Stand-in for Media3's frame processor settings.
package media;

public interface ProcessorConfig {
}
