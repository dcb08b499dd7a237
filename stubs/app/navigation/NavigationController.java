// Stand-in for a navigation controller of the merged library code.
package app.navigation;

public final class NavigationController {
    public NavigationManager manager;
    public boolean stateSaved;

    public void dispatchChanged() {
    }
}
