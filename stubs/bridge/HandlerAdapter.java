// Stand-in for a Flutter plugin handler adapter (unknown plugin).
package bridge;

public final class HandlerAdapter {
    public HandlerAdapter(int kind, Object target) {
    }
}
