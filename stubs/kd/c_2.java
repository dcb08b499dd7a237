// Stand-in for Kotlin's Lazy (renamed).
package kd;

public interface c_2 {
    Object getValue();
}
