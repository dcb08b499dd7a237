// Stand-in for Media3's ExtractorInput.
package seek;

public interface SeekInput {
    long getPosition();

    long getLength();

    void peekFully(byte[] target, int offset, int length);
}
