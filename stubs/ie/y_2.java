// Stand-in for kotlinx.coroutines' CoroutineName (renamed).
package ie;

public final class y_2 implements od.e_2 {
    public final String name;

    public y_2(String name) {
        this.name = name;
    }
}
