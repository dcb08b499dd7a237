// Stand-in for a layout item of the merged view code.
package app.layout;

public interface LayoutItem {
}
