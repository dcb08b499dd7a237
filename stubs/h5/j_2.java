// Stand-in for Media3's SubtitleParser.Factory (renamed).
package h5;

public final class j_2 {
    public static final j_2 j = new j_2();
}
