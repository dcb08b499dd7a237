// Stand-in for an image callback holder of the merged library code.
package app.images;

public final class ImageCallbackHolder {
    public Object target;
}
