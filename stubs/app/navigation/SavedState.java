// Stand-in for a saved navigation state.
package app.navigation;

public interface SavedState {
}
