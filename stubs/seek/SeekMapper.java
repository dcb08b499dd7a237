// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker.
package seek;

public interface SeekMapper {
    SeekResult findSeekPoint(SeekInput input, long timeUs);

    void writeNullPacket();
}
