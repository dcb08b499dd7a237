// Stand-in for Media3 Transformer's export session (renamed); the transcoding engine is not rebuilt.
package app.media2;

import result.ExportResultBuilder;

import androidx.media3.transformer.Composition;

public class ExportSession {
    public final ExportResultBuilder resultBuilder = new ExportResultBuilder();
    public Object pendingCallback;
    public int state;
    public Exporter exporter;
    public Composition composition;

    public static void finish(ExportSession session) {}
}
