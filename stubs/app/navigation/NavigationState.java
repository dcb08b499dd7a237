// Stand-in for a navigation state of the merged library code.
package app.navigation;

public final class NavigationState {
    public NavigationController controller;
    public String currentRoute;
}
