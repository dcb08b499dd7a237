// Stand-in for Media3's Id3Decoder.FramePredicate.
package androidx.media3.extractor.metadata.id3;

public final class Id3Decoder {
    public interface FramePredicate {
        boolean a(int version, int id0, int id1, int id2, int id3);
    }
}
