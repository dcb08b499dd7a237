// Stand-in for a layer registry of the merged view code.
package app.layout;

public final class LayerRegistryImpl extends LayerRegistry {
}
