// Stand-in for Kotlin's Function0 (renamed).
package yd;

public interface a_2 {
    Object a();
}
