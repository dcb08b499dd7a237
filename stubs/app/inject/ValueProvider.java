// Stand-in for Firebase components' Provider (renamed).
package app.inject;

public interface ValueProvider {
    Object get();
}
