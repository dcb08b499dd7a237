// Stand-in for a state listener of the merged library code.
package app.media;

public interface StateListener {
    void onStateChanged(app.state.StateUpdate update);
}
