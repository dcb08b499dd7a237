// Stand-in for Media3's ParsableByteArray.
package parsing;

public final class ByteReader {
    public byte[] data = ByteConstants.EMPTY;
    public int limit, position;

    public void resetTo(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // Unlike Media3's setPosition, this does not reject a position outside 0 to limit.
        this.position = position;
    }

    public void replaceData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }
}
