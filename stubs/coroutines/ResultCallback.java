// Stand-in for Kotlin's Continuation (renamed).
package coroutines;

public interface ResultCallback {
    void resumeWith(Object result);
}
