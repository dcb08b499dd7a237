// Stand-in for Play services' OnCompleteListener (renamed).
package tasks;

public interface CompletionListener {
    void handleIntent(PendingTask task);
}
