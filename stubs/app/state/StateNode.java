// Stand-in for a library state value (renamed).
package app.state;

public interface StateNode {}
