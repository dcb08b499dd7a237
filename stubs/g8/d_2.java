// Stand-in for a photo_manager helper type (renamed).
package g8;

public interface d_2 {
}
