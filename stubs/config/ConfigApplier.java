// Stand-in for the camera plugin's stream-configuration callback.
package config;

import java.util.List;

public interface ConfigApplier {
    void applyConfig(List list);

    void configureStreams(List configurations, List bindings, List unboundUseCases);
}
