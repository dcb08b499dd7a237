// Stand-in for a plugin event sink (renamed).
package plugin;

public interface PluginSink {
    void deliver(PluginEvent event);
}
