// Stand-in for Firebase components' Deferred.DeferredHandler (renamed).
package app.support;

public interface DeferredHandler {
}
