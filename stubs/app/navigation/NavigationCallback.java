// Stand-in for a navigation callback of the merged library code.
package app.navigation;

public final class NavigationCallback {
    public final Host host = new Host();

    public static final class Host {
        public Object state;
    }
}
