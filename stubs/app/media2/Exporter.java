// Stand-in for Media3 Transformer's exporter (renamed); the transcoding engine is not rebuilt.
package app.media2;

public class Exporter {
    public static final long UNSET_TIME = -9223372036854775807L;
    public int phase;
}
