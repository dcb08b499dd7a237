// Stand-in for Media3's MuxerWrapper (renamed); no muxer is rebuilt.
package app.media2;

public final class a1_2 {
    public final String path;
    public final u5.g_2 muxerFactory;

    public a1_2(String path, u5.g_2 muxerFactory, sc.c_2 listener, int mode, Object unused) {
        this.path = path;
        this.muxerFactory = muxerFactory;
    }
}
