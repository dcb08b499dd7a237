// Stand-in for a layer of the merged view code.
package app.render;

public interface Layer {
}
