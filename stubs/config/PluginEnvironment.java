// Stand-in for the camera plugin's environment.
package config;

import android.app.Application;

public final class PluginEnvironment {
    public ConfigFactory configFactory;
    public Application application;
}
