// Stand-in for Media3's Mp4Extractor (renamed); no media is parsed.
package e5;

public final class p_2 implements k4.o_2 {
    public p_2(h5.j_2 subtitles, int flags) {
    }
}
