// Stand-in for CameraX's Observable.Observer (renamed).
package state;

public interface StateObserver {
    void forwardEvent(StateValue value);
}
