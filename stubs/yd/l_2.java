// Stand-in for Kotlin's Function1 (renamed).
package yd;

public interface l_2 {
    Object b(Object value);
}
