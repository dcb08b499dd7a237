// Stand-in for Firebase components' Component (renamed).
package components;

public class ComponentSpec {
    public ComponentCreator creator;
}
