// Stand-in for Media3's Id3Decoder.FramePredicate (renamed).
package y4;

public interface g_2 {
    boolean a(int version, int id0, int id1, int id2, int id3);
}
