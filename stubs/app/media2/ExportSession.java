// Stand-in for Media3 Transformer's export session (renamed); the transcoding engine is not rebuilt.
package app.media2;

import result.ExportResultBuilder;

public class ExportSession {
    public final ExportResultBuilder resultBuilder = new ExportResultBuilder();
    public Object pendingCallback;
    public int state;
    public Exporter exporter;
    public v5.l_2 composition;

    public static void finish(ExportSession session) {}
}
