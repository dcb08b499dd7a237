// Stand-in for a CameraX observable value (renamed).
package state;

public interface StateValue {}
