// Stand-in for a navigation destination of the merged library code.
package app.navigation;

public interface Destination {
    SavedState saveState();

    int getId();
}
