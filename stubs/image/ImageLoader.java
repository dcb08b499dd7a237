// Stand-in for the image loader's model loader.
package image;

public interface ImageLoader {}
