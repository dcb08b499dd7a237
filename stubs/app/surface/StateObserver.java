// Stand-in for CameraX's Observable.Observer (renamed).
package app.surface;

public interface StateObserver {
}
