// Stand-in for AndroidX's lifecycle Observer (renamed).
package androidx.lifecycle;

public interface c0_2 {
}
