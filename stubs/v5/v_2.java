// Stand-in for Media3's DefaultEncoderFactory (renamed); no encoder is rebuilt.
package v5;

public final class v_2 {
    public v_2(f0.o_2 builder) {
    }
}
