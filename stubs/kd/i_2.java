// Stand-in for Kotlin's synchronized lazy (renamed): computes the value once, on first use.
package kd;

public final class i_2 implements c_2 {
    private yd.a_2 initializer;
    private Object value;

    public i_2(yd.a_2 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.a();
            initializer = null;
        }
        return value;
    }
}
