// Stand-in for a library triple of values (renamed); the third can be replaced.
package mediasource;

public class ValueTriple {
    public final Object first;
    public final Object second;
    public Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
