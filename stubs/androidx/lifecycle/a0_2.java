// Stand-in for AndroidX's LiveData (renamed).
package androidx.lifecycle;

public interface a0_2 {
    void i(c0_2 observer);
}
