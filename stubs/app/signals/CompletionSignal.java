// Stand-in for Play services' TaskCompletionSource (renamed).
package app.signals;

public interface CompletionSignal {
    void complete(Object result);
}
