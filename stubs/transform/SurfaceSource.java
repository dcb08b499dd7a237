// Stand-in for a camera plugin's surface source (renamed).
package transform;

public interface SurfaceSource {}
