// Stand-in for Media3's DefaultMuxer.Factory (renamed): the MIME types the platform muxer takes.
package v5;

public final class w_2 implements u5.g_2 {
    public final u5.g_2 a = t -> collect.ImmutableList.asList(1, new Object[] {t == 2 ? "video/avc" : "audio/mp4a-latm"});

    @Override
    public collect.ImmutableArrayList a(int trackType) {
        return a.a(trackType);
    }
}
