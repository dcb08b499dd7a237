// Stand-in for a holder of a coroutine scope.
package app.scope;

public final class ScopePair {
    public Object scope;
}
