// Stand-in for a photo_manager helper (renamed).
package g8;

public final class e_2 {
    public static d_2 a;
}
