// Stand-in for Gson's JsonIOException (renamed).
package cb;

public final class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
