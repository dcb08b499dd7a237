// Stand-in for Dagger's Factory.
package inject;

public interface Factory {
    Object get();
}
