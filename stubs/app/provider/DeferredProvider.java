// Stand-in for Firebase components' OptionalProvider (renamed).
package app.provider;

import app.inject.ValueProvider;
import app.support.DeferredHandler;

public final class DeferredProvider {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;
    public ValueProvider delegate = EMPTY_PROVIDER;
    public DeferredHandler handler;
}
