// Stand-in for a state update of the merged library code.
package app.state;

public interface StateUpdate {
}
