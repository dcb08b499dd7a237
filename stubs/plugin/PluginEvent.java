// Stand-in for a plugin event value (renamed).
package plugin;

public class PluginEvent {}
