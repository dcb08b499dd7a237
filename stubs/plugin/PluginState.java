// Stand-in for the camera plugin's state.
package plugin;

import config.PluginEnvironment;

public final class PluginState {
    public PluginEnvironment environment;
}
