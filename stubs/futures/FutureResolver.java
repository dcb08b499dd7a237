// Stand-in for AndroidX CallbackToFutureAdapter.Resolver (renamed).
package futures;

public interface FutureResolver {
    Object startFuture(FutureCompleter completer);
}
