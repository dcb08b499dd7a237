// Stand-in for a datatransport clock (renamed).
package engine;

public final class Producer {
    public Producer(int kind) {
    }
}
