// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult.
package seek;

/**
 * The constructor is public here, while Media3's is private and reached through its factory
 * methods.
 */
public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-9223372036854775807L, -3, -1);
    public final long timeUs;
    public final int type;
    public final long position;

    public SeekResult(long timeUs, int type, long position) {
        this.timeUs = timeUs;
        this.type = type;
        this.position = position;
    }
}
