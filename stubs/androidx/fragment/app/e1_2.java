// Stand-in for AndroidX fragment's SuperNotCalledException (renamed).
package androidx.fragment.app;

public class e1_2 extends RuntimeException {
    public e1_2(String message) {
        super(message);
    }
}
