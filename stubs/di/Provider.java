// Stand-in for javax.inject's Provider.
package di;

public interface Provider {
    Object get();
}
